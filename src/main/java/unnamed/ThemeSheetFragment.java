/*
 * Shows a bottom sheet for picking a colour theme and a light, dark or system mode. onAttach has
 * to run first: it takes the theme manager and its registry from the host activity. onViewCreated
 * then uses them to build one holder per theme row, bind the theme list and register a view holder
 * for updates. The sheet starts hidden, is moved to collapsed after each resume, and hides again
 * on overlay or back taps. onDestroyView unregisters the view holder that onViewCreated
 * registered.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;

public class ThemeSheetFragment extends BaseFragment {
    public View sheetView;
    public View overlayView;
    public BottomSheetBehavior sheetBehavior;

    /**
     * Set in onAttach. It supplies the saved theme name, the auto flag, the mode setting and the
     * dark state, and receives the view holder registration.
     */
    public PlanetRenderer themePrefs;
    public ComponentRegistry themeSource;

    public ArrayList menuItems;

    public TextView systemOption;
    public TextView lightOption;
    public TextView darkOption;

    /**
     * The four id arrays are parallel: entry i of each belongs to row i, so all four need the same
     * length (11) and order. Row 0 is the system row.
     */
    public static final int[] rowIds = {
            R.id.themeSystemRow,
            R.id.themeBlueRow,
            R.id.themePurpleRow,
            R.id.themeGreenRow,
            R.id.themePinkRow,
            R.id.themeTaraoRow,
            R.id.themeKraxiiRow,
            R.id.themeIuriiRow,
            R.id.themeZilombRow,
            R.id.themeLightRow,
            R.id.themeDarkRow
    };

    public static final int[] backgroundIds = {
            R.id.themeColorSystem,
            R.id.themeColorSystem,
            R.id.themeColorPalette1,
            R.id.themeColorPalette2,
            R.id.themeColorPalette3,
            R.id.themeColorPalette4,
            R.id.themeColorPalette5,
            R.id.themeColorPalette6,
            R.id.themeColorPalette7,
            R.id.themeColorPreviewWhite,
            R.id.themeColorPreviewBlack
    };

    public static final int[] iconIds = {
            R.id.themeMoonSystem,
            R.id.themeMoonSystem,
            R.id.themeMoonPalette1,
            R.id.themeMoonPalette2,
            R.id.themeMoonPalette3,
            R.id.themeMoonPalette4,
            R.id.themeMoonPalette5,
            R.id.themeMoonPalette6,
            R.id.themeMoonPalette7,
            R.id.themeMoonWhite,
            R.id.themeMoonBlack,
    };

    public static final int[] labelIds = {
            R.id.themeNameSystem,
            R.id.themeNameBlue,
            R.id.themeNamePurple,
            R.id.themeNameGreen,
            R.id.themeNamePink,
            R.id.themeNameTarao,
            R.id.themeNameKraxii,
            R.id.themeNameIurii,
            R.id.themeNameZilomb,
            R.id.themeNameLightMode,
            R.id.themeNameDarkMode,
    };

    /**
     * Lives as long as the fragment and is refilled in onViewCreated, one holder per entry of
     * rowIds.
     */
    public final ArrayList<ColorItemHolder> itemHolders = new ArrayList<>(11);

    public ThemeViewHolder themeViewHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        var root = inflater.inflate(R.layout.menu_themes, container, false);

        ViewCompatUtils.applyMarginListener(root, new InsetsCallback(5));

        return root;
    }

    public int sheetState = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        overlayView = view.findViewById(R.id.themesMenuOverlay);

        // The lambda reads sheetBehavior when tapped, and it is assigned below, before any tap can
        // arrive.
        overlayView.setOnClickListener((v) -> {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        // The container is looked up inside the overlay, so the overlay view encloses the sheet.
        sheetView = overlayView.findViewById(R.id.themesMenuContainer);

        ViewCompatUtils.applyPaddingListener(sheetView, new InsetsCallback(6));

        sheetBehavior = BottomSheetBehavior.from(sheetView);
        // The sheet has to be hideable before STATE_HIDDEN is requested, because the behavior
        // accepts the hidden state only for hideable sheets.
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.setSkipCollapsed(true);
        sheetBehavior.setDraggable(true);
        sheetBehavior.addBottomSheetCallback(new BottomSheetStateCallback(6, this));

        // Clearing stops a recreated view from appending a second set of holders to the list kept
        // from the old view.
        itemHolders.clear();

        for (int i = 0; i < rowIds.length; i++) {
            // Reads all four arrays at the same index, so a shorter labelIds, iconIds or
            // backgroundIds would throw ArrayIndexOutOfBoundsException.
            itemHolders.add(new ColorItemHolder(this, rowIds[i], backgroundIds[i], iconIds[i], labelIds[i]));
        }

        // Must run after the holders exist, because bindThemes gives themes to holders by index.
        bindThemes(themeSource.getThemes());

        view.findViewById(R.id.backBtn).setOnClickListener((v) -> sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));

        systemOption = view.findViewById(R.id.systemOption);
        lightOption = view.findViewById(R.id.lightOption);
        darkOption = view.findViewById(R.id.darkOption);

        view.findViewById(R.id.themesMenuHeader);

        themeViewHolder = new ThemeViewHolder();

        themeViewHolder.sheetView = sheetView;
        themeViewHolder.colorLabel = view.findViewById(R.id.themeColorSelected);
        themeViewHolder.moonLabel = view.findViewById(R.id.themeMoonSelected);
        themeViewHolder.systemOption = systemOption;
        themeViewHolder.lightOption = lightOption;
        themeViewHolder.darkOption = darkOption;

        themePrefs.register(themeViewHolder);

        // Exactly one of the three markers is shown for "system", "light" or "dark". Any other
        // value, null included, leaves their visibility as inflated.
        var mode = (String) themePrefs.setting;

        if ("system".equals(mode)) {
            systemOption.setVisibility(View.VISIBLE);
            lightOption.setVisibility(View.INVISIBLE);
            darkOption.setVisibility(View.INVISIBLE);
        } else if ("light".equals(mode)) {
            systemOption.setVisibility(View.INVISIBLE);
            lightOption.setVisibility(View.VISIBLE);
            darkOption.setVisibility(View.INVISIBLE);
        } else if ("dark".equals(mode)) {
            systemOption.setVisibility(View.INVISIBLE);
            lightOption.setVisibility(View.INVISIBLE);
            darkOption.setVisibility(View.VISIBLE);
        }
    }

    public ArrayList<ThemeItem> themeItems;

    /**
     * Builds the item list with a default item first and then one PaletteThemeItem per ThemeInfo,
     * marks the selected item and tints each bound row. Only the first min(items, holders) pairs
     * are bound. With 12 themes there are 13 items and 11 holders, so the last 2 items get no row.
     * With 3 themes there are 4 items, and holders 4 to 10 keep their earlier state.
     */
    public final void bindThemes(List<ThemeInfo> themeList) {
        var items = new ArrayList<ThemeItem>();

        var colors = new ArrayList<String>();

        colors.add("#F2D1A1");
        colors.add("#58A3B2");
        colors.add("#5E5686");
        colors.add("#87B44F");
        colors.add("#C14889");

        items.add(new DefaultThemeItem());

        for (int i = 0; i < themeList.size(); i++) {
            var item = new PaletteThemeItem();

            item.theme = themeList.get(i);

            items.add(item);
        }

        themeItems = items;

        String selectedTheme = (String) themePrefs.themeName;
        // Boolean.TRUE.equals treats a null auto flag as false.
        boolean systemEnabled = Boolean.TRUE.equals(themePrefs.auto);

        for (int i = 0; i < items.size() && i < itemHolders.size(); i++) {
            var theme = items.get(i);

            // with the system theme on, the item with id "1001" is the selected one
            if (systemEnabled && theme.getId().equals("1001")) {
                theme.selected = true;
            }

            // Otherwise the item whose id equals the saved theme name is marked, and a null name
            // marks none. selected is only ever set to true here, never cleared.
            if (!systemEnabled && selectedTheme != null && selectedTheme.equals(theme.getId())) {
                theme.selected = true;
            }

            var itemHolder = itemHolders.get(i);

            itemHolder.theme = theme;

            itemHolder.checkView.setVisibility(theme.selected ? View.VISIBLE : View.INVISIBLE);

            // The default row gets the same fixed colour in both light and dark.
            if (theme instanceof DefaultThemeItem) {
                var colorDrawable = itemHolder.colorView.getBackground();

                itemHolder.fragment.themePrefs.isDark();

                colorDrawable.setColorFilter(new PorterDuffColorFilter(ColorItemHolder.parseColor("#1D2331"), PorterDuff.Mode.SRC_IN));
            } else if (theme instanceof PaletteThemeItem) {
                var themeData = ((PaletteThemeItem) theme).theme;
                // The palette follows the current dark state. SRC_IN keeps each drawable's shape
                // and alpha while replacing its colour with the parsed one.
                var themeStyle = itemHolder.fragment.themePrefs.isDark() ? themeData.darkPalette : themeData.lightPalette;

                var colorDrawable = itemHolder.colorView.getBackground();

                colorDrawable.setColorFilter(new PorterDuffColorFilter(ColorItemHolder.parseColor(themeStyle.backgroundColor), PorterDuff.Mode.SRC_IN));

                colorDrawable = itemHolder.accentView.getBackground();

                colorDrawable.setColorFilter(new PorterDuffColorFilter(ColorItemHolder.parseColor(themeStyle.accentColor), PorterDuff.Mode.SRC_IN));

                colorDrawable = itemHolder.secondaryView.getBackground();

                colorDrawable.setColorFilter(new PorterDuffColorFilter(ColorItemHolder.parseColor(themeStyle.secondaryColor), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posted, so the collapse runs on a later turn of the view's message queue and not inside
        // onResume itself.
        overlayView.post(() -> sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so the manager stops sending updates to views that are being
        // torn down.
        themePrefs.unregister(themeViewHolder);

        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyleResource(R.style.Theme_UnnamedMain_AlertDialog);

        menuItems = new ArrayList<>(3);

        // Three menu items are created in the order light, dark, system.
        menuItems.add(new MenuAddonItem(0, 34, 0, 101, "", 0, getString(R.string.menu_light_mode)));
        menuItems.add(new MenuAddonItem(0, 32, 0, 101, "", 0, getString(R.string.menu_dark_mode)));
        menuItems.add(new MenuAddonItem(0, 33, 0, 101, "", 0, getString(R.string.menu_system_mode)));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host has to be AcGalaxyPlanet or this throws ClassCastException. Both fields must be
        // set before onViewCreated reads them.
        var activity = (AcGalaxyPlanet) context;

        themeSource = activity.themeManager.registry;
        themePrefs = activity.themeManager;
    }
}
