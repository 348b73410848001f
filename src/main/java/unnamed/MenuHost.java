package unnamed;

/** A screen that shows add-on menus (marker). */
public interface MenuHost {
}
