/*
 * Hosts a PlanetView and keeps it fed with objects, object views, card layers, a background
 * gradient and animated effects. Lifecycle hooks take the HTTP client, data model and theme helper
 * from the activity, load shared decoration bitmaps from assets, and save and restore the selected
 * object. Objects and their descriptions are cached in SparseArrays keyed by id, and the drawable
 * items built from them are added to planetView.planets under a lock on that list. Card layers
 * missing from cardsById are requested as form POSTs. Their callbacks wait in pendingCallbacks,
 * and handleMessage parses the replies into layers and hands them to those callbacks.
 * handleMessage also runs the staged image loading and layout work that the view and the request
 * callbacks post to this fragment's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.views.planetview.PlanetView;

/**
 * Implements Handler.Callback so that messages posted to its own handler, including those from
 * PlanetView through drawHandler, are processed in handleMessage.
 */
public class PlanetFragment extends androidx.fragment.app.Fragment implements Handler.Callback {
    public static final int DEFAULT_SELECTED = 0;

    static {
        MediaType.get("text/plain; charset=utf-8");
    }

    /**
     * Used by addObjectViews as the fallback selection, with type 1, when the current selection is
     * neither a known object view nor a type 2 object.
     */
    public int defaultObjectId;
    /**
     * Its effects map holds one AnimationCallback per effect key, created by applyEffect and
     * restarted in onResume.
     */
    public final MenuView viewCache = new MenuView();
    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment, so every
     * message sent to it is handled there by handleMessage.
     */
    public final Handler handler = new Handler(this);
    /**
     * Two equal colours over positions 0 to 1 give a flat background until setGradient supplies
     * stops. onCreateView applies whatever these arrays hold when the view is built.
     */
    public int[] gradientColors = new int[]{0xFF323232, 0xFF323232};
    public float[] gradientPositions = new float[]{0f, 1f};
    public int gradientMode = 0;

    /**
     * A copy of the last non-empty stop list applied. setGradient compares against it to skip a
     * repeat, and resets it to null for an empty list.
     */
    public ArrayList<ColorStop> gradientStops;

    /**
     * -1 means nothing was restored, and 0 means onPause found no selection. Type 1 marks an
     * object view (RankBadge) and type 2 an object added by addObjects.
     */
    public int selectedObjectId = -1;
    public int selectedObjectType = -1;
    /**
     * Written only by selectObject, which copies it into selectedObjectId as well.
     */
    public int selectedId;
    /**
     * The application's OkHttp client, fetched in onStart. Every request method here passes it to
     * ItemValue.enqueue, so requests need onStart to have run first.
     */
    public ItemValue requestQueue;
    /**
     * selectionListener receives this fragment in onCreateView and onResume and is told which
     * object to show. Both are handed to the view in onCreateView.
     */
    public PlanetChatPanel selectionListener, colorListener;
    public PlanetView planetView;
    /**
     * Set to null in onStart when the activity has no client.
     */
    public UserRegistry planetData;
    /**
     * The activity's themeManager, read in onAttach and read again in onCreateView when state is
     * being restored.
     */
    public PlanetRenderer galaxyHelper;
    /**
     * GameObjects by their own id. selectObject looks ids up here, and message 20101987 uses it to
     * find an object's room.
     */
    public final SparseArray<GameObject> objectsById = new SparseArray<>();
    /**
     * Location layouts by room id. Message 20101987 builds a layout once per room and reuses it
     * for every later object in that room.
     */
    public final SparseArray<StateSet> typesById = new SparseArray<>();
    /**
     * Card layers by card id. A hit here spares a network request in requestObjectView and
     * replaces placeholders in messages 20101987 and 23101987.
     */
    public final SparseArray<Layer> cardsById = new SparseArray<>();
    /**
     * BadgeConfig by id, filled by addObjectViews. Message 19101987 only builds views that have an
     * entry here.
     */
    public final SparseArray<BadgeConfig> planetInfoById = new SparseArray<>();
    /**
     * ChatRoom by room id. Message 20101987 reads its views and statuses to build a location
     * layout.
     */
    public final SparseArray<ChatRoom> planetsById = new SparseArray<>();
    /**
     * Callbacks waiting for a card, by card id. Both request methods append to a list here, and
     * the card parsers remove the whole list once the card is built.
     */
    public final SparseArray<List<CardCallback>> pendingCallbacks = new SparseArray<>();

    public PlanetFragment() {
        // onResume and applyEffect cast and iterate this map without a null check, so it must
        // exist before either runs.
        viewCache.effects = new SparseArray<>();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Activity context = getActivity();
        if (context != null) {
            // Fetched on every start. The casts assume the application is a GalaxyApplication and
            // the host is an AcGalaxyPlanet.
            requestQueue = ((GalaxyApplication) context.getApplication()).getOkHttpClient();
            planetData = ((AcGalaxyPlanet) context).client == null ? null : ((AcGalaxyPlanet) context).client.dataModel;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Collects the image paths under the "hb" and "aura" asset folders, then decodes the
        // shared bitmaps that object views and the planet background draw.
        super.onAttach(context);
        String[] folders = {"hb", "aura"};
        AssetManager assetManager = context.getAssets();
        ArrayList<String> images = new ArrayList<>();
        for (String folder : folders) {
            try {
                String[] files = assetManager.list(folder);
                if (files != null) {
                    for (String name : files) {
                        String path = folder + "/" + name;
                        // Each file is opened only to check that it can be read, and the stream
                        // closes at the end of the try. A file that fails to open is left out of
                        // the list.
                        try (InputStream stream = assetManager.open(path)) {
                            int pos = name.lastIndexOf('.');
                            // Only an extension after the first character is cut, so "body.webp"
                            // becomes "body" while ".nomedia" is kept whole.
                            if (pos > 0) name = name.substring(0, pos);
                            // The part before the last slash is the folder again, so
                            // "hb/body.webp" is stored as "hb/body".
                            images.add(path.substring(0, path.lastIndexOf('/')) + "/" + name);
                        }
                        catch (IOException e) {
                            // a file that cannot be opened is left out
                        }
                    }
                }
            }
            catch (IOException e) {
                // A folder that cannot be listed adds nothing, and the other folder is still
                // scanned.
                e.printStackTrace();
            }
        }
        // A static array, replaced on every attach by the list just built.
        ImageItem.assetPaths = images.toArray(new String[0]);
        // All decorations share one try, so the first missing asset stops the rest from loading
        // while those already assigned stay set.
        try {
            Bitmap planetStub = BitmapFactory.decodeStream(context.getAssets().open("hb/default_body.webp"));
            RankBadge.baseLayer = new ImageLayer();
            RankBadge.baseLayer.setBitmap(planetStub, 0, 0, 33);
            Bitmap stars = BitmapFactory.decodeStream(context.getAssets().open("planet_stars.webp"));
            PlanetView.sharedBackground = new ImageItem(stars, 0, -6, 20);
            Bitmap flyBg = BitmapFactory.decodeStream(context.getAssets().open("shit.webp"));
            RankBadge.fallbackImage = new ImageItem(flyBg, 0, 0, 33);
            Bitmap[] flies = new Bitmap[2];
            // i runs over 1 and 2, loading "fly1.png" and "fly2.png" into slots 0 and 1.
            for (int i = 1; i < 3; i++) {
                flies[i - 1] = BitmapFactory.decodeStream(context.getAssets().open("fly" + i + ".png"));
            }
            RankBadge.startBurstAnimation(flies);
            Bitmap drawable1 = BitmapFactory.decodeStream(context.getAssets().open("typing_bubble.webp"));
            Bitmap drawable2 = BitmapFactory.decodeStream(context.getAssets().open("typing_dot.webp"));
            RankBadge.backgroundImage = new ImageItem(drawable1, 20, 120, 0);
            // The override sizes must be set before updateBounds so that the bounds are computed
            // from 39 by 24 and not from the bitmap's own size.
            RankBadge.backgroundImage.overrideWidth = 39;
            RankBadge.backgroundImage.overrideHeight = 24;
            RankBadge.backgroundImage.updateBounds();
            RankBadge.sparkleImage = new ImageItem(drawable2, 33, 109, 3);
            // The same order is kept for the 6 by 6 sparkle.
            RankBadge.sparkleImage.overrideWidth = 6;
            RankBadge.sparkleImage.overrideHeight = 6;
            RankBadge.sparkleImage.updateBounds();
        }
        catch (IOException e) {
            // missing decorations are not drawn
        }
        // The activity is cast to AcGalaxyPlanet here as well, so this fragment can only be
        // attached to that activity.
        galaxyHelper = ((AcGalaxyPlanet) context).themeManager;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root and without attaching. The fragment framework adds the
        // returned view to its container.
        View view = inflater.inflate(2131558492, null);
        this.planetView = (PlanetView) view.findViewById(2131362446);
        // The view's drawHandler is this fragment's handler, so messages the view sends with it,
        // such as 23101987 from setObjectText, end up in handleMessage.
        planetView.drawHandler = handler;
        planetView.renderTask = new RenderTask(this);
        if (gradientColors != null) {
            // Brings a gradient set before the view existed onto the new view.
            planetView.setGradient(gradientColors, gradientPositions, gradientMode);
        }
        if (savedInstanceState != null) {
            // -1 means nothing was saved. It differs from 0, the value onSaveInstanceState writes when nothing is
            // selected.
            selectedObjectId = savedInstanceState.getInt("savedSelected", -1);
            selectedObjectType = savedInstanceState.getInt("savedSelectedType", -1);
            // Reads the theme helper again because state is being restored.
            galaxyHelper = ((AcGalaxyPlanet) getActivity()).themeManager;
        }
        // Both listeners must be assigned before onCreateView for the view to get them.
        planetView.chatPanel = selectionListener;
        planetView.secondaryListener = colorListener;
        // selectionListener must be set before the view is created; it is used here without a null
        // check.
        selectionListener.attachPlanetFragment(this);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Attached again on each resume, so the listener points at this fragment after it has been
        // attached elsewhere in between.
        selectionListener.attachPlanetFragment(this);
        // ready is set before updateAnimations, and onPause clears it again.
        planetView.ready = true;
        planetView.updateAnimations();
        SparseArray effects = (SparseArray) this.viewCache.effects;
        // Each effect cached by applyEffect is restarted here.
        for (int i = 0; i < effects.size(); i++) {
            ((AnimationCallback) effects.valueAt(i)).restart();
        }
        // The selection is restored only when onPause recorded a selected object. onPause writes 0 when
        // nothing is selected.
        if (selectedObjectId != 0) {
            selectionListener.showPlanetInfo(selectedObjectId, selectedObjectType);
        }
        // Forces a redraw with the restored state.
        planetView.invalidate();
    }

    @Override
    public final void onPause() {
        super.onPause();
        planetView.ready = false;
        Handler handler = this.planetView.tickHandler;
        // Drops any pending tick message 707040 so the view does not animate while paused.
        if (handler.hasMessages(707040)) {
            handler.removeMessages(707040);
        }
        BaseOverlay planet = planetView.selectedPlanet;
        // 0 stands for no selection, and onResume checks for that same value.
        selectedObjectId = planet == null ? 0 : planet.id;
        // Both the id and the type are recorded so that onResume can pass them to showPlanetInfo.
        selectedObjectType = planet == null ? 0 : planet.getType();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Without a view nothing is written, and onCreateView then falls back to -1 for both
        // values.
        if (planetView != null) {
            BaseOverlay planet = planetView.selectedPlanet;
            outState.putInt("savedSelected", planet == null ? 0 : planet.id);
            outState.putInt("savedSelectedType", planet == null ? 0 : planet.getType());
        }
    }

    /**
     * Both caches are filled even when the view does not exist yet. The drawable StateLayer is
     * only built and added when it does.
     */
    public final void addSingleObject(GameObject object, ChatRoom info) {
        objectsById.put(object.id, object);
        planetsById.put(info.id, info);
        if (planetView != null) {
            StateLayer planet = new StateLayer(object);
            planet.applyDensity(planetView.density);
            // planetView.planets is the lock shared by every method here that adds to the list or
            // reads pendingPlanets while adding.
            synchronized (planetView.planets) {
                // pendingPlanets guards against duplicates by id: a second add of the same id
                // keeps the first layer and drops the new one.
                if (planetView.pendingPlanets.indexOfKey(planet.id) < 0) {
                    planetView.planets.add(planet);
                    planetView.pendingPlanets.put(planet.id, planet);
                }
                // Runs inside the lock after the list has changed.
                planetView.updateSelection();
            }
        }
    }

    public final void addObjects(ArrayList<GameObject> newObjects, ArrayList<ChatRoom> info) {
        // A StateLayer is built for every object, even one whose id is already on the view. The
        // duplicate check happens inside the lock below.
        final HashSet<StateLayer> planets = new HashSet<StateLayer>();
        for (GameObject object : newObjects) {
            objectsById.put(object.id, object);
            StateLayer planet = new StateLayer(object);
            planets.add(planet);
        }

        // planetView is used without a null check, so this must only be called after onCreateView.
        synchronized (planetView.planets) {
            for (StateLayer planet : planets) {
                if (planetView.pendingPlanets.indexOfKey(planet.id) < 0) {
                    planetView.planets.add(planet);
                    // Density is applied only to layers that are actually added.
                    planet.applyDensity(planetView.density);
                    planetView.pendingPlanets.put(planet.id, planet);
                }
            }
            planetView.updateSelection();
        }
        for (final ChatRoom i : info) {
            planetsById.put(i.id, i);
        }
        // Restores a saved type 2 selection once its layer is in the list. selectPlanet runs for
        // every call while that selection stands.
        if (selectedObjectType == 2 && selectedObjectId != -1) {
            planetView.selectPlanet(selectedObjectId);
        }
    }

    /**
     * Each BadgeConfig becomes a RankBadge. Its config is kept in planetInfoById for message
     * 19101987 to build from later.
     */
    public final void addObjectViews(ArrayList<BadgeConfig> objectViews) {
        HashSet<RankBadge> newItems = new HashSet<>();
        for (BadgeConfig view : objectViews) {
            RankBadge planet = new RankBadge(view);
            planetInfoById.put(view.id, view);
            newItems.add(planet);
        }
        synchronized (planetView.planets) {
            // Unlike addObjects, badges are appended without checking for an existing id.
            // planetsById.put then replaces any earlier badge stored under that id.
            planetView.planets.addAll(newItems);
            for (RankBadge planet : newItems) {
                planet.applyDensity(planetView.density);
                planetView.planetsById.put(planet.id, planet);
            }
            planetView.updateSelection();
        }
        // When the selected id is not one of the known object views, and no map object (type 2,
        // which addObjects selects), the default object with type 1 is selected instead.
        if (selectedObjectType != 2 && planetInfoById.indexOfKey(selectedObjectId) < 0) {
            selectedObjectId = defaultObjectId;
            selectedObjectType = 1;
        }
        // For example, a fresh fragment with selection -1 and type -1 takes defaultObjectId with
        // type 1, and the default is then selected and shown unless it is -1.
        if (selectedObjectType == 1
                && selectedObjectId != -1) {
            planetView.selectPlanet(selectedObjectId);
            selectionListener.showPlanetInfo(selectedObjectId, selectedObjectType);
        }
    }

    /**
     * The key must be a known object view or object. Otherwise false is returned and the selection
     * is left unchanged. The selected type is not updated here.
     */
    public final boolean selectObject(int objectKey) {
        if (planetInfoById.indexOfKey(objectKey) >= 0
                || objectsById.indexOfKey(objectKey) >= 0) {
            selectedId = objectKey;
            selectedObjectId = selectedId;
            if (planetView != null) {
                planetView.selectPlanet(selectedId);
            }
            return true;
        }
        return false;
    }

    /**
     * On a cache hit the listener is called at once, on the calling thread. On a miss it waits in
     * pendingCallbacks and a request is sent.
     */
    public final void requestObjectView(final int objectKey, CardCallback listener) {
        // проверим сначала кеш
        Layer objectView = cardsById.get(objectKey);
        // если не нашли то запросим представление объекта
        if (objectView == null) {
            List<CardCallback> pending = pendingCallbacks.get(objectKey);
            if (pending == null) {
                pending = new ArrayList<>();
                pendingCallbacks.put(objectKey, pending);
            }
            // The listener is queued before the request is sent, so the reply always finds it. A
            // miss sends a new request even when one is already waiting for the same key.
            pending.add(listener);
            Request.Builder request = new Request.Builder();
            ChatController menu = ((AcGalaxyPlanet) getActivity()).client;
            MenuAddonItem addon;
            if (menu == null) {
                addon = null;
            }
            else {
                // When the client offers menu item 29, its action replaces the default address.
                addon = menu.getMenuItem(29);
            }
            String addr = addon == null ? "https://app.example/services/?a=get_object_view"
                    :
                    addon.action;
            request.url(addr);
            ArrayList<String> names = new ArrayList<>(), values = new ArrayList<>();
            // The name and value are escaped with OkHttp's form-encoding set before being put into
            // the FormBody.
            names.add(HttpUrl.Companion.canonicalize$okhttp("id", 0, "id".length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));
            values.add(HttpUrl.Companion.canonicalize$okhttp(String.valueOf(objectKey), 0, String.valueOf(objectKey).length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));
            request.method("POST", new FormBody(names, values));
            Request query = request.build();
            // The callback carries the object id and this fragment's handler.
            ObjectViewCallback callback = new ObjectViewCallback();
            callback.objectId = objectKey;
            callback.handler = handler;
            ItemValue.enqueue(requestQueue, query, callback);
        }
        // если уже закешировали
        else {
            objectView.refresh();
            listener.onCardLoaded(objectView);
        }
    }

    /**
     * Requests several cards in one POST. Each card gets a CardCallback for this planet with mode
     * 1, queued under the card's id.
     */
    public final void requestObjectCards(ArrayList<Layer> cards, StateLayer planet) {
        StringBuilder builder = new StringBuilder();
        for (Layer ch : cards) {
            List<CardCallback> pending = pendingCallbacks.get(ch.id);
            if (pending == null) {
                pending = new ArrayList<>();
                pendingCallbacks.put(ch.id, pending);
            }
            pending.add(new CardCallback(PlanetFragment.this, ch.id, planet, 1));
            // Ids are joined with commas, so cards 5 and 7 give "5,7".
            builder.append(ch.id);
            builder.append(",");
        }
        // Removes the trailing comma. The list must not be empty, and both callers only call with
        // at least one card.
        builder.deleteCharAt(builder.length() - 1);

        final Request.Builder request = new Request.Builder();
        ChatController menu = ((AcGalaxyPlanet) getActivity()).client;
        MenuAddonItem addon;
        if (menu == null) {
            addon = null;
        }
        else {
            addon = menu.getMenuItem(29);
        }
        String addr = addon == null ?
                "https://app.example/services/?a=get_object_view"
                :
                addon.action;
        request.url(addr);
        ArrayList<String> names = new ArrayList<>(), values = new ArrayList<>();
        names.add(HttpUrl.Companion.canonicalize$okhttp("id", 0, "id".length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));
        values.add(HttpUrl.Companion.canonicalize$okhttp(builder.toString(), 0, builder.toString().length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));
        names.add(HttpUrl.Companion.canonicalize$okhttp("v", 0, "v".length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));
        // Sends v=3 together with the comma-joined ids.
        values.add(HttpUrl.Companion.canonicalize$okhttp("3", 0, "3".length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));
        request.method("POST", new FormBody(names, values));
        Request query = request.build();
        // No object id is set on this callback, because the request covers several cards.
        CardsCallback callback = new CardsCallback();
        callback.handler = handler;
        ItemValue.enqueue(requestQueue, query, callback);
    }

    public final void applyObjectStructure(final BadgeConfig data) {
        // A missing config is ignored, and so is an id for which the view has no holder.
        if (data == null) {
            return;
        }
        final RankBadge planet = planetView.getPlanetHolder(data.id);
        if (planet != null) {
            // Offsets are in config units scaled by the badge, so y 10 at scale 2 gives offsetY
            // 20.
            planet.offsetY = data.y * planet.scale;
            planet.offsetX = data.x * planet.scale;
            SparseArray<ItemGroup> rawLayers = data.views;
            ArrayList<Layer> layers = new ArrayList<>(rawLayers.size());
            Context context = getContext();
            for (int i = 0; i < rawLayers.size(); i++) {
                ItemGroup raw = rawLayers.valueAt(i);
                Layer layer = null;
                int type = raw.type;
                int key = raw.id;
                // Only types 1 and 2 create a layer; any other type is skipped. The key-frame cast
                // further down assumes type 2.
                if (type == 1) {
                    layer = new ImageLayer(key);
                    layer.data = raw;
                }
                else if (type == 2) {
                    layer = new SpriteAnimation(raw);
                    ((SpriteAnimation) layer).animationType = raw.animationType;
                    ((SpriteAnimation) layer).frameDurations = raw.frameDurations;
                    ((SpriteAnimation) layer).sequence = raw.sequence;
                }
                else {
                    continue;
                }
                // The id is set again here so that type 2 layers, built from raw, also carry the
                // key.
                layer.id = key;
                // Timing, draw order and mode are copied for both layer types.
                layer.setTiming(raw.timingStart, raw.timingEnd);
                layer.order = raw.drawOrder;
                layer.mode = raw.mode;
                layers.add(layer);
                ArrayList<ItemData> frames = raw.pics;
                for (ItemData frame : frames) {
                    // One image per picture, added to the layer in the order of raw.pics.
                    ImageItem image = new ImageItem(frame.key, frame.x, frame.y, frame.anchor);
                    layer.add(image);
                    if (raw.keyFrames.contains(frame)) {
                        ((SpriteAnimation) layer).keyFrames.add(image);
                    }
                }
            }
            // The new layers replace the badge's pending layers.
            planet.pendingLayers = layers;
            for (int o = 0; o < layers.size(); o++) {
                Layer layer = layers.get(o);
                // Layers are scaled to the badge and then register it as a listener, so it hears
                // their changes.
                layer.scale(planet.scale);
                layer.addListener(planet);
            }
            // сразу же инициируем загрузку всех картинок для макета
            for (int i = 0; i < layers.size(); i++) {
                Layer layer = layers.get(i);
                for (int j = 0; j < layer.children.size(); j++) {
                    ImageItem item = (ImageItem) layer.children.get(j);
                    // Without a context no image is loaded, but the layer is kept.
                    if (context != null) {
                        com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context)
                                .asBitmap().load(item.url);
                        request.into(item);
                    }
                }
            }
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // When the fragment is detached, no message is handled, and the false return leaves each
        // one unhandled.
        if (isDetached())
            return false;
        // Each case reads msg.obj and msg.arg1 in its own way. A break leads to the final return
        // true, so the message still counts as handled.
        switch (msg.what) {
            // a single image is ready to be loaded
            case 18101987: {
                // msg.obj must be an ImageItem. It is used as the Glide target, so the bitmap
                // decoded from item.url is delivered to it.
                ImageItem item = (ImageItem) msg.obj;
                Context context = getContext();
                if (context == null) {
                    // With no context the image is not loaded and the message reports as
                    // unhandled.
                    return false;
                }
                com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context)
                        .asBitmap().load(item.url);
                request.into(item);
                return true;
            }
            // an object view has been placed on the planet
            case 19101987: {
                // msg.obj must be a RankBadge. Badges without a BadgeConfig are skipped.
                RankBadge view = (RankBadge) msg.obj;
                BadgeConfig info = planetInfoById.get(view.id);
                if (info == null) {
                    break;
                }
                // The rank and smile icons are loaded first, and whichever is null is passed over.
                ImageItem[] images = {view.rankIcon, view.smileIcon};
                Context context = getContext();
                for (int i = 0; i < 2; i++) {
                    ImageItem item = images[i];
                    if (item != null && context != null) {
                        com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context)
                                .asBitmap().load(item.url);
                        request.into(item);
                    }
                }
                // Then the images already on the front layer are loaded.
                Layer card = view.frontLayer;
                if (card != null && context != null) {
                    for (int i = 0; i < card.children.size(); i++) {
                        ImageItem item = (ImageItem) card.children.get(i);
                        com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context)
                                .asBitmap().load(item.url);
                        request.into(item);
                    }
                }
                // A card id of 0 or less means the badge has no card. Otherwise the cached card
                // becomes the front layer, or it is requested with a CardCallback in mode 0 for
                // this badge.
                if (info.cardId > 0) {
                    view.cardState = info.cardState;
                    Layer layer = cardsById.get(info.cardId);
                    if (layer == null) {
                        int cardId = info.cardId;
                        requestObjectView(cardId, new CardCallback(this, cardId, view, 0));
                    }
                    else {
                        view.setFrontLayer(layer);
                        layer.refresh();
                    }
                }
                // The layout is applied after the card step, and the badge is then marked state 3
                // and refreshed.
                applyObjectStructure(info);
                view.state = 3;
                view.refresh();
                return true;
            }
            // a planet object needs the layout of its location
            case 20101987: {
                // arg1 is the object id and msg.obj its StateLayer. An object not in objectsById
                // is ignored.
                int locationKey = msg.arg1;
                StateLayer planet = (StateLayer) msg.obj;
                GameObject object = objectsById.get(locationKey);
                if (object == null) {
                    break;
                }
                int locationId = object.roomId;
                // The room's ChatRoom must be known. Its views are read without a null check
                // whenever the layout is not cached yet.
                ChatRoom info = planetsById.get(locationId);
                StateSet locationLayout = typesById.get(locationId);
                // The layout is built only on the first request for a room and then cached in
                // typesById.
                if (locationLayout == null) {
                    locationLayout = new StateSet();
                    locationLayout.locationId = locationId;
                    locationLayout.layers = new SparseArray<>();
                    locationLayout.states = new HashMap<>();
                    locationLayout.emptyLayers = new SparseArray<>();
                    // Every cell of every room view gets a layer entry keyed by the cell's key. A
                    // later cell with the same key replaces the earlier entry.
                    ArrayList<PlanetItem> cachedLayouts = info.views;
                    for (int i = 0; i < cachedLayouts.size(); i++) {
                        PlanetItem mapLayout = cachedLayouts.get(i);
                        ArrayList<ItemPosition> refs = mapLayout.cells;
                        for (ItemPosition layers : refs) {
                            int layerKey = layers.key;
                            // A layer is given a placeholder only when cardsById has no entry for
                            // it. Layers that are already cached are put into
                            // locationLayout.layers as they are.
                            if (cardsById.get(layerKey) == null) {
                                Layer anim = new PendingLayer(layerKey);
                                // A placeholder starts at twice the cell's x, so a cell at x 3
                                // starts at 6.
                                anim.setTiming(layers.x * 2, 0.0F);
                                // A placeholder with no children is also listed in emptyLayers.
                                if (anim.children.size() == 0) {
                                    locationLayout.emptyLayers.put(layerKey, anim);
                                }
                                locationLayout.layers.put(layerKey, anim);
                            }
                            else {
                                locationLayout.layers.put(layerKey, cardsById.get(layerKey));
                            }
                        }
                    }
                    // Each status code becomes a StateEntry that lists the layers of its cells in
                    // order, with the status's drawOrder as its index.
                    HashMap<String, ObjectSet> layouts = info.statuses;
                    for (String code : layouts.keySet()) {
                        ObjectSet layerInfo = layouts.get(code);
                        ArrayList<Integer> animChildren = new ArrayList<>();
                        ArrayList<ItemPosition> children = layerInfo.views;
                        for (ItemPosition child : children) {
                            // Null cells in a status are skipped.
                            if (child != null) {
                                animChildren.add(child.key);
                            }
                        }
                        int type = layerInfo.drawOrder;
                        StateEntry animSprite = new StateEntry();
                        animSprite.items = new ArrayList<>();
                        animSprite.index = type;
                        for (int q = 0; q < animChildren.size(); q++) {
                            int key = animChildren.get(q);
                            // For a layer that was cached when the layout was built, this is the
                            // cached layer, and it is stored in the group as it is.
                            Layer layer = (Layer) locationLayout.layers.get(key);
                            animSprite.items.add(layer);
                        }
                        locationLayout.states.put(code, animSprite);
                    }
                    typesById.put(locationId, locationLayout);
                }

                // The planet takes the room layout and loads the state named by its stateName,
                // which fills planet.items, the list checked below.
                planet.stateSet = locationLayout;
                planet.loadState(planet.stateName);
                if (planet.items == null) {
                    break;
                }
                ArrayList<Layer> newCards = null;
                // Placeholders whose card is now cached are swapped in place. The rest are
                // collected for one combined request.
                for (int i = 0; i < planet.items.size(); i++) {
                    Layer card = (Layer) planet.items.get(i);
                    if (card instanceof PendingLayer) {
                        Layer layer = cardsById.get(card.id);
                        if (layer == null) {
                            if (newCards == null) {
                                newCards = new ArrayList<>();
                            }
                            newCards.add(card);
                        }
                        else {
                            planet.items.remove(i);
                            planet.items.add(i, layer);
                        }
                    }
                }
                // The planet is refreshed only when no card is missing. Otherwise
                // requestObjectCards gets the missing ones, and they are never an empty list here.
                if (newCards == null) {
                    planet.refresh();
                }
                else {
                    requestObjectCards(newCards, planet);
                }
                return true;
            }
            // a card description in "key=value;" lines
            case 22101987: {
                // arg1 is the card id and msg.obj the reply text. A reply with no waiting
                // callbacks is dropped.
                int objectId = msg.arg1;
                String text = (String) msg.obj;
                List<CardCallback> listeners = pendingCallbacks.get(objectId);
                if (listeners == null || listeners.size() == 0) {
                    // no listeners
                    break;
                }
                // The callbacks are removed before parsing. If parsing stops early, they are
                // neither called nor kept.
                pendingCallbacks.remove(objectId);
                // lower-cased unless the activity has no application
                Activity activity = getActivity();
                if (activity != null) {
                    if ((GalaxyApplication) activity.getApplication() != null) {
                        text = text.toLowerCase(Locale.ROOT);
                    }
                }
                else {
                    text = text.toLowerCase(Locale.ROOT);
                }
                // One trailing ";" is removed, and lines are split on ";\r\n", so
                // "type=2;\r\nimgid=4,5;" gives "type=2" and "imgid=4,5".
                String[] lines = (text.endsWith(";") ? text.substring(0, text.length() - 1) : text).split(";\r\n");
                // Every break out of this block leaves no card and goes straight to return true.
                lineloop:
                {
                    String[] split;
                    int type = 1;
                    ImageItem[] items = new ImageItem[0];
                    IdentityMap data = new IdentityMap(0);
                    for (String line : lines) {
                        // Only the first two parts count, so "a=b=c" stores "b" under "a". A line
                        // with no "=" ends parsing without a card.
                        split = line.split("=");
                        if (split.length < 2) {
                            break lineloop;
                        }
                        data.put(split[0], split[1]);
                    }
                    try {
                        // type stays 1 when it is absent or not a number.
                        type = data.containsKey("type") ? Integer.parseInt(
                                (String) data.get("type")) : type;
                    }
                    catch (NumberFormatException e) {
                        // the default type is kept
                    }
                    if (data.containsKey("imgid")) {
                        split = ((String) data.get("imgid")).split(",");
                        items = new ImageItem[split.length];
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].endsWith(";")) {
                                split[i] = split[i].substring(0, split[i].length() - 1);
                            }
                            // Each image id gets a "_" suffix, with a ";" stuck to the end removed
                            // first, so "12;" becomes "12_" and is placed at 0,0 with gravity 33.
                            items[i] = new ImageItem(split[i] + "_", 0, 0, 33);
                        }
                    }
                    if (data.containsKey("imgpos")) {
                        // Positions are "x,y" pairs separated by ";". They are doubled and y is
                        // flipped, so "3,4" gives posX 6 and posY -8. Pairs beyond the image count
                        // are ignored.
                        split = ((String) data.get("imgpos")).split(";");
                        for (int i = 0; i < split.length && i < items.length; i++) {
                            String[] pos = split[i].split(",");
                            int x = Integer.parseInt(pos[0]) * 2,
                                    y = -Integer.parseInt(pos[1]) * 2;
                            items[i].posX = x;
                            items[i].posY = y;
                        }
                    }
                    if (data.containsKey("align")) {
                        split = ((String) data.get("align")).split(",");
                        // Gravity values are matched to images by index.
                        for (int i = 0; i < split.length && i < items.length; i++) {
                            int align = Integer.parseInt(split[i]);
                            items[i].gravity = align;
                        }
                    }
                    Layer card;
                    final int imgType = type;
                    // Type 1 makes a static ImageLayer and type 2 a SpriteAnimation. Any other
                    // type builds nothing and calls no callback.
                    switch (imgType) {
                        case 1:
                            card = new ImageLayer(objectId);
                            break;
                        case 2:
                            card = new SpriteAnimation(objectId);
                            // parse timings and sequence
                            if (data.containsKey("time")) {
                                split = ((String) data.get("time")).split(",");
                                ((SpriteAnimation) card).frameDurations =
                                        new int[split.length];
                                for (int i = 0; i < split.length; i++) {
                                    int time = Integer.parseInt(split[i]);
                                    ((SpriteAnimation) card).frameDurations[i] = time;
                                }
                            }
                            if (data.containsKey("seq")) {
                                split = ((String) data.get("seq")).split(",");
                                ((SpriteAnimation) card).sequence =
                                        new int[split.length];
                                for (int i = 0; i < split.length; i++) {
                                    int k = Integer.parseInt(split[i]);
                                    ((SpriteAnimation) card).sequence[i] = k;
                                }
                            }
                            if (data.containsKey("animtype")) {
                                ((SpriteAnimation) card).animationType =
                                        Integer.parseInt((String) data.get("animtype"));
                            }
                            break;
                        default:
                            card = null;
                    }
                    if (card == null) {
                        break lineloop;
                    }

                    // Callbacks get the card before its images are added. The images are added to
                    // that same layer object afterwards, and loading starts only when there is a
                    // context.
                    for (CardCallback callback : listeners) {
                        callback.onCardLoaded(card);
                    }
                    Context context = getContext();
                    for (ImageItem item : items) {
                        card.add(item);
                        if (context != null) {
                            com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context)
                                    .asBitmap().load(item.url);
                            request.into(item);
                        }
                    }
                }
                return true;
            }
            // a planet's text changed, its cards are refreshed
            case 23101987: {
                boolean allLoaded = true;
                ArrayList<Layer> pending = new ArrayList<>();
                // arg1 is the planet id, looked up in pendingPlanets. An unknown planet, or one
                // without items, is ignored.
                StateLayer planet = (StateLayer) planetView.pendingPlanets.get(msg.arg1);
                if (planet == null) {
                    break;
                }
                List<Layer> cards = planet.items;
                if (cards == null) {
                    break;
                }
                for (int i = 0; i < cards.size(); i++) {
                    Layer card = cards.get(i);
                    // A cached card replaces its placeholder in place, and the placeholder's
                    // listeners are moved onto it.
                    Layer layer = cardsById.get(card.id);
                    if (layer != null) {
                        cards.remove(i);
                        cards.add(i, layer);
                        ArrayList<LayerListener> cardListeners = card.listeners;
                        for (LayerListener flag : cardListeners) {
                            layer.addListener(flag);
                        }
                        // allLoaded stays true only when every cached card has status 2.
                        if (layer.status != 2) {
                            allLoaded = false;
                        }
                    }
                    else {
                        pending.add(card);
                    }
                }
                // Missing cards are requested in one batch, and the refresh waits for a later
                // pass.
                if (!pending.isEmpty()) {
                    requestObjectCards(pending, planet);
                    return true;
                }
                // With nothing missing and every card at status 2, the planet is refreshed.
                // Otherwise nothing is done.
                if (allLoaded) {
                    planet.refresh();
                    return true;
                }
                break;
            }
            // card descriptions as a JSON array
            case 24101987: {
                // msg.obj is a JSON array of card objects. Text that does not parse is dropped.
                String text = (String) msg.obj;
                // lower-cased unless the activity has no application
                Activity activity = getActivity();
                if (activity != null) {
                    if ((GalaxyApplication) activity.getApplication() != null) {
                        text = text.toLowerCase(Locale.ROOT);
                    }
                }
                else {
                    text = text.toLowerCase(Locale.ROOT);
                }
                JSONArray cards;
                try {
                    cards = new JSONArray(text);
                }
                catch (JSONException e) {
                    break;
                }
                for (int i = 0; i < cards.length(); i++) {
                    JSONObject card = cards.optJSONObject(i);
                    // A missing id reads as 0 and a missing type as 1.
                    int id = card.optInt("id", 0);
                    int type = card.optInt("type", 1);
                    try {
                        JSONArray data = card.optJSONArray("imgid");
                        ImageItem[] items = null;
                        if (data != null) {
                            items = new ImageItem[data.length()];
                            for (int j = 0; j < items.length; j++) {
                                int img = data.optInt(j, 0);
                                // A missing image id reads as 0, so the image name becomes "0_".
                                items[j] = new ImageItem(img + "_", 0, 0, 33);
                            }
                        }
                        data = card.optJSONArray("imgpos");
                        if (data != null && items != null) {
                            for (int j = 0; j < data.length() && j < items.length; j++) {
                                JSONArray pos = data.optJSONArray(j);
                                // Each position is an [x, y] array, and [3, 4] gives posX 6 and
                                // posY -8.
                                int x = pos.optInt(0, 0) * 2,
                                        y = pos.optInt(1, 0) * -2;
                                items[j].posX = x;
                                items[j].posY = y;
                            }
                        }
                        data = card.optJSONArray("align");
                        if (data != null && items != null) {
                            for (int j = 0; j < data.length() && j < items.length; j++) {
                                // A missing align entry falls back to gravity 33.
                                items[j].gravity = data.optInt(j, 33);
                            }
                        }
                        Layer layer;
                        final int imgType = type;
                        switch (imgType) {
                            case 1:
                                layer = new ImageLayer(id);
                                break;
                            case 2:
                                layer = new SpriteAnimation(id);
                                // parse timings and sequence
                                data = card.optJSONArray("time");
                                if (data != null) {
                                    ((SpriteAnimation) layer).frameDurations = new int[data.length()];
                                    for (int q = 0; q < data.length(); q++) {
                                        // A missing time or sequence entry reads as 200, and a
                                        // missing animtype as 2.
                                        int time = data.optInt(q, 200);
                                        ((SpriteAnimation) layer).frameDurations[q] = time;
                                    }
                                }
                                data = card.optJSONArray("seq");
                                if (data != null) {
                                    ((SpriteAnimation) layer).sequence = new int[data.length()];
                                    for (int q = 0; q < data.length(); q++) {
                                        int k = data.optInt(q, 200);
                                        ((SpriteAnimation) layer).sequence[q] = k;
                                    }
                                }
                                ((SpriteAnimation) layer).animationType = card.optInt("animtype", 2);
                                break;
                            default:
                                layer = null;
                        }
                        List<CardCallback> listeners = pendingCallbacks.get(id);
                        // Callbacks run only when the card has images and a known type. Otherwise
                        // its callbacks stay in pendingCallbacks.
                        if (listeners != null && listeners.size() != 0 && items != null && layer != null) {
                            pendingCallbacks.remove(id);
                            for (CardCallback listener : listeners) {
                                listener.onCardLoaded(layer);
                            }
                            Context context = getContext();
                            for (ImageItem item : items) {
                                layer.add(item);
                                if (context != null) {
                                    com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context)
                                            .asBitmap().load(item.url);
                                    request.into(item);
                                }
                            }
                        }
                    }
                    catch (NumberFormatException e) {
                        // a malformed card is skipped
                    }
                }
                return true;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    /**
     * Loads the named state on the planet. When that leaves the planet in state 4, message
     * 23101987 with the planet id goes to the view's drawHandler, which is this fragment's
     * handler, so its cards are swapped or requested.
     */
    public final void setObjectText(int objectKey, final String text) {
        if (planetView != null) {
            StateLayer planet = (StateLayer) planetView.pendingPlanets.get(objectKey);
            if (planet != null) {
                planet.loadState(text);
                if (planet.state == 4) {
                    Message.obtain(planetView.drawHandler, 23101987, planet.id, 0).sendToTarget();
                }
            }
        }
    }

    public final void setAutoScroll(boolean enabled, boolean fade) {
        // planetView is used without a null check, so the view must exist. A true fade schedules a
        // tick with delay 0.
        planetView.drawEnabled = enabled;
        if (fade) planetView.scheduleTick(0);
    }

    public final boolean hasNextMarked(boolean marked) {
        PlanetView planetView = this.planetView;
        if (planetView != null) {
            LinkedList<BaseOverlay> planets = planetView.planets;
            // Without marked, this is true whenever any object follows the selection. With marked,
            // an RankBadge must follow it.
            int i = planetView.selectedIndex + 1;
            for (; i < planets.size(); i++) {
                if (planets.get(i) instanceof RankBadge) {
                    break;
                }
            }
            // For example, with selectedIndex 2 and five items where items 3 and 4 are not
            // RankBadges, this returns true without marked and false with it.
            if (planets.size() > planetView.selectedIndex + 1) {
                if (marked) {
                    for (i = planetView.selectedIndex + 1; i < planets.size(); i++) {
                        BaseOverlay planet = planets.get(i);
                        if (planet instanceof RankBadge) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Needs at least two items and a selection above index 0. With marked, a RankBadge must also
     * come before the selection.
     */
    public final boolean hasPreviousMarked(boolean marked) {
        PlanetView planetView = this.planetView;
        if (planetView == null) {
            return false;
        }
        LinkedList<BaseOverlay> planets = planetView.planets;
        int count = planets.size();
        if (count <= 1) {
            return false;
        }
        if (planetView.selectedIndex > 0) {
            if (marked) {
                // An index at or past the list end gives false with marked.
                if (planetView.selectedIndex >= planets.size()) {
                    return false;
                }
                for (int i = planetView.selectedIndex - 1; i >= 0; i--) {
                    BaseOverlay planet = planets.get(i);
                    if (planet instanceof RankBadge) {
                        return true;
                    }
                }
            }
            else return true;
        }
        return false;
    }

    /**
     * Steps back from the selection, and with marked keeps stepping to the nearest RankBadge. At
     * index 0 nothing moves, but the view is still redrawn.
     */
    public final void selectPrevious(boolean marked) {
        LinkedList<BaseOverlay> planets = planetView.planets;
        int index = planetView.selectedIndex;
        if (index - 1 >= 0) {
            // stops on the first object when no marked one is found
            while (index - 1 >= 0) {
                index--;
                BaseOverlay planet = planets.get(index);
                if (!marked || planet instanceof RankBadge) {
                    break;
                }
            }
            // Index, item and id are updated together, then the chat panel is told the new id and
            // type.
            planetView.selectedIndex = index;
            planetView.selectedPlanet = planets.get(index);
            planetView.selectedId = planetView.selectedPlanet.id;
            if (planetView.chatPanel != null) {
                planetView.chatPanel.showPlanetInfo(planetView.selectedId, planetView.selectedPlanet.getType());
            }
        }
        planetView.invalidate();
    }

    /**
     * Mirrors selectPrevious but steps forward, and does nothing at the last item.
     */
    public final void selectNext(boolean marked) {
        LinkedList<BaseOverlay> planets = planetView.planets;
        int index = planetView.selectedIndex;
        if (planets.size() > index + 1) {
            // stops on the last object when no marked one is found
            while (planets.size() > index + 1) {
                index++;
                BaseOverlay planet = planets.get(index);
                if (!marked || planet instanceof RankBadge) {
                    break;
                }
            }
            planetView.selectedIndex = index;
            planetView.selectedPlanet = planets.get(index);
            planetView.selectedId = planetView.selectedPlanet.id;
            if (planetView.chatPanel != null) {
                planetView.chatPanel.showPlanetInfo(planetView.selectedId, planetView.selectedPlanet.getType());
            }
        }
        planetView.invalidate();
    }

    /**
     * Each stop becomes a band of two colours between two positions. An empty list restores the
     * flat default.
     */
    public final void setGradient(ArrayList<ColorStop> list, int mode) {
        if (!list.isEmpty()) {
            // The same stop list as last time returns at once, so the view is not updated again.
            if (list.equals(gradientStops)) {
                return;
            }
            gradientStops = new ArrayList<>(list);
            gradientColors = new int[list.size() * 2];
            gradientPositions = new float[list.size() * 2];
            gradientMode = mode;
            float pos = 0;
            for (int i = 0; i < list.size(); i++) {
                ColorStop hg = list.get(i);
                // Adding -16777216, which is 0xFF000000, makes an RGB value given without alpha
                // opaque.
                gradientColors[i * 2] = -16777216 + hg.startColor;
                gradientColors[i * 2 + 1] = -16777216 + hg.endColor;
                // Each band starts 0.001 after the end of the previous one and ends at the running
                // percentage total, so stops of 30 and 70 give positions 0.001, 0.3, 0.301, 1.0.
                gradientPositions[i * 2] = pos + 0.001f;
                pos = pos + ((float) hg.percent) / 100;
                // The running total is capped at 1, so stops of 80 and 50 end the second band at
                // 1.
                pos = pos > 1 ? 1 : pos;
                gradientPositions[i * 2 + 1] = pos;
            }
        }
        else {
            gradientStops = null;
            gradientColors = new int[]{0xFF323232, 0xFF323232};
            gradientPositions = new float[]{0, 1};
            gradientMode = 0;
        }
        // Before the view exists, only the fields change and onCreateView applies them later. Note
        // that mode here is the argument, which in the empty case differs from gradientMode.
        if (planetView != null) {
            planetView.setGradient(gradientColors, gradientPositions, mode);
            planetView.postInvalidateOnAnimation();
        }
    }

    // creates the effect for the key on first use, then runs only that one
    public final void applyEffect(View view, int key) {
        SparseArray cached = (SparseArray) viewCache.effects;
        // Key 0 never creates an effect. The loop below then stops every cached effect, so
        // applyEffect(view, 0) turns all effects off.
        if (cached.indexOfKey(key) < 0 && key != 0) {
            AnimationCallback effect = null;
            switch (key) {
                case 3:
                    FragmentActivity context = getActivity();
                    ConfettiEffect callback = new ConfettiEffect(context,
                            view);
                    // When the view is not measured yet, the effect is only marked pending and no
                    // particle system is built.
                    if (view.getMeasuredWidth() == 0 ||
                            view.getWidth() == 0) {
                        callback.pending = true;
                    }
                    else {
                        int count = 200;
                        com.plattysoft.leonids.a p =
                                new com.plattysoft.leonids.a(context, count,
                                        2131231190,
                                        2000L);
                        p.f(0.05f, 0.075f);
                        p.g(0.05f, 0.075f, 110, 125);
                        final float pixelScale = p.p;
                        DriftModifier drift = new DriftModifier();
                        drift.minRate = 0.00007f * pixelScale;
                        drift.maxRate = 0.00014f * pixelScale;
                        p.m.add(drift);
                        p.m.add(new DirectionModifier(1));
                        p.m.add(new DirectionModifier(0));
                        callback.particleSystem = p;
                        p.b(view, 80);
                    }
                    effect = callback;
                    break;
                case 5:
                    // If any of the three assets fails to open, effect stays null and nothing is
                    // cached, so a later call with key 5 tries again.
                    try {
                        Bitmap thunder = BitmapFactory.decodeStream(
                                getContext().getAssets().open("thunder_border.webp"));
                        Bitmap part = BitmapFactory.decodeStream(
                                getContext().getAssets().open("thunder_mid.webp"));
                        Bitmap clouds = BitmapFactory.decodeStream(
                                getContext().getAssets().open("dark_cloud.webp"));
                        effect = new ThunderEffect(thunder, part, clouds, planetView);
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        Bitmap thunder = BitmapFactory.decodeStream(
                                getContext().getAssets().open("fog_back.webp"));
                        Bitmap clouds = BitmapFactory.decodeStream(
                                getContext().getAssets().open("fog_front.webp"));
                        effect = new FogEffect(thunder, clouds, planetView);
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // Snow depends on planetView's size, not on the view passed in, and is marked
                    // pending until planetView is measured.
                    SnowEffect simple = new SnowEffect(getActivity(), planetView);
                    if (planetView.getMeasuredWidth() == 0 ||
                            planetView.getWidth() == 0) {
                        simple.pending = true;
                    }
                    effect = simple;
                    break;
            }
            // Only a created effect is cached. A key with no case here, such as 2, caches nothing.
            if (effect != null) {
                cached.append(key, effect);
            }
        }
        // Every cached effect except the requested one is stopped, so at most one runs after this
        // call.
        for (int i = 0; i < cached.size(); i++) {
            int code = cached.keyAt(i);
            if (code != key) {
                ((AnimationCallback) cached.valueAt(i)).stop();
            }
        }
        // An effect already cached is started again on each call with its key.
        AnimationCallback effect = (AnimationCallback) cached.get(key);
        if (effect != null) {
            effect.start();
        }
    }
}
