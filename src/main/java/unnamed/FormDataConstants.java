package unnamed;

public abstract class FormDataConstants {
    public static final byte[] bytes = {'\r', '\n'};
}
