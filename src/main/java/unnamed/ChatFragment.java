/*
 * Shows a chat as a ListView inside an AcGalaxyPlanet activity. onAttach takes the activity's chat
 * panel and themeManager, builds a new ItemListAdapter and moves into it any items that addItem
 * queued while no adapter existed. onCreateView then wires the list to that adapter, registers a
 * ViewHolder with the renderer, and loads title, user count and messages from the planet's client
 * when its data model exists. onPause strips the selection listener from every item and onResume
 * puts it back. loadingView and bottomView use View visibility codes: 0 is VISIBLE, 4 INVISIBLE
 * and 8 GONE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

public class ChatFragment extends androidx.fragment.app.Fragment {
    /**
     * Null until onAttach creates it; addItem checks for null to choose between adding and
     * queueing, while onPause, onResume, clearItems and the scroll methods use it without a check.
     */
    public ItemListAdapter adapter;
    /**
     * Set by the guarded cast at the end of onAttach; sendText does nothing while it is null, but
     * onCreateView uses it directly.
     */
    public AcGalaxyPlanet planet;
    public PlanetChatPanel planetData;
    public PlanetRenderer renderer;
    public ViewHolder viewHolder;
    /**
     * Items arriving before the adapter exists are queued here and moved into the adapter in onAttach.
     */
    public final ArrayList pendingItems = new ArrayList();
    public final ScrollListener scrollListener = new ScrollListener(0, this);
    public boolean scrolling = false;
    public final LongClickListener longClickListener = new LongClickListener(this);
    public final ItemClickListener itemClickListener = new ItemClickListener(3, this);
    /**
     * Set on every item when the fragment resumes and on each item added later, and removed from
     * all items in onPause.
     */
    public final ContentRouter selectionListener = new ContentRouter(12, this);
    public Context context;
    public View emptyView;
    public View loadingView;
    public View bottomView;
    public ListView listView;
    public final MultiEventAdapter touchCallback;

    public ChatFragment() {
        int[][] states = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}, {-android.R.attr.state_checked},
                {android.R.attr.state_pressed}};
        int[] lightColors = {-4268683, -4268683, -4268683, -5321371};
        int[] darkColors = {-13552320, -13552320, -13552320, -14605008};
        // The color state lists are built but never kept
        new ColorStateList(states, darkColors);
        new ColorStateList(states, lightColors);
        this.touchCallback = new MultiEventAdapter(15, this);
    }

    @Override
    public final void onDestroyView() {
        // Unregisters the view holder registered in onCreateView.
        this.renderer.unregister(this.viewHolder);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        // With each item's contentListener cleared, no item holds this fragment's selection
        // listener while paused; onResume sets it again.
        Iterator it = this.adapter.items.iterator();
        while (it.hasNext()) {
            ((ChatItem) it.next()).contentListener = null;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.planetData == null) {
            this.planetData = ((AcGalaxyPlanet) this.context).chatPanel;
        }
        Iterator it = this.adapter.items.iterator();
        while (it.hasNext()) {
            ((ChatItem) it.next()).contentListener = this.selectionListener;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * Null is ignored, and an item already in the list is not added again, though the adapter is
     * still notified.
     */
    public final void addItem(ChatItem chatItem) {
        if (chatItem != null) {
            ItemListAdapter itemListAdapter = this.adapter;
            if (itemListAdapter == null) {
                // Adapter not ready yet; onAttach will add this item later.
                this.pendingItems.add(chatItem);
                return;
            }
            chatItem.contentListener = this.selectionListener;
            LinkedList items = itemListAdapter.items;
            if (!items.contains(chatItem)) {
                items.add(chatItem);
            }
            itemListAdapter.notifyDataSetChanged();
            // While loadingView is VISIBLE, an item with role 2 and the 4 bit set in flags also
            // shows bottomView; flags 5 qualifies (5 & 4 = 4), flags 3 does not (3 & 4 = 0).
            if (this.loadingView.getVisibility() == 0 && chatItem.role == 2 && (chatItem.flags & 4) != 0) {
                this.bottomView.setVisibility(0);
            }
        }
    }

    public final void onText(String str) {
        throw null;
    }

    /**
     * Needs the adapter from onAttach; hides both views with GONE once the list is empty.
     */
    public final void clearItems() {
        ItemListAdapter itemListAdapter = this.adapter;
        itemListAdapter.items.clear();
        itemListAdapter.notifyDataSetChanged();
        this.loadingView.setVisibility(8);
        this.bottomView.setVisibility(8);
    }

    public final void scrollToBottom() {
        // An empty list is left untouched; otherwise the last row, e.g. position 11 of 12, is
        // selected, then smooth-scrolled to, and both views are hidden.
        if (this.adapter.getCount() > 0) {
            this.listView.setSelection(this.adapter.getCount() - 1);
            this.listView.smoothScrollToPosition(this.adapter.getCount() - 1);
            this.loadingView.setVisibility(8);
            this.bottomView.setVisibility(8);
        }
    }

    public final void sendText(int i, String str, String str2) {
        if (this.planet == null) {
            return;
        }
        // i is kept only when str starts with str2 trimmed, otherwise 0 is sent; str "@bob hi"
        // with str2 " @bob " keeps i, and a null str2 always sends 0.
        if (str2 == null || !str.startsWith(str2.trim())) {
            i = 0;
        }
        this.planet.sendChatMessage(i, str);
    }

    /**
     * Always stores i, but changes the buttons only while bottomGroup is VISIBLE: positive i shows
     * increaseButton, negative i shows decreaseButton, the other stays INVISIBLE, and 0 leaves
     * both INVISIBLE.
     */
    public final void updateArrows(int i) {
        PlanetChatPanel planetChatPanel = this.planetData;
        planetChatPanel.unreadCount = i;
        if (planetChatPanel.bottomGroup.getVisibility() != 0) {
            return;
        }
        planetChatPanel.increaseButton.setVisibility(i > 0 ? 0 : 4);
        planetChatPanel.decreaseButton.setVisibility(i < 0 ? 0 : 4);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Everything read here (context, adapter, renderer, planet) is set by onAttach, which runs
        // before this method.
        Context context = this.context;
        this.planetData = ((AcGalaxyPlanet) context).chatPanel;
        PreferenceManager.getDefaultSharedPreferences(context);
        View inflate = layoutInflater.inflate(2131558485, null);
        this.emptyView = inflate.findViewById(2131362023);
        ListView listView = (ListView) inflate.findViewById(2131362021);
        this.listView = listView;
        listView.setOnTouchListener(new TouchListener(1, this));
        this.loadingView = inflate.findViewById(2131362025);
        this.loadingView.setOnClickListener(new ClickListener(7, this));
        this.bottomView = inflate.findViewById(2131362027);
        ImageView imageView = (ImageView) inflate.findViewById(2131362026);
        View view = this.emptyView;
        ListView listView2 = this.listView;
        View view2 = this.loadingView;
        ItemListAdapter itemListAdapter = this.adapter;
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.headerView = view;
        viewHolder.listView = listView2;
        viewHolder.footerView = view2;
        viewHolder.logoView = imageView;
        viewHolder.adapter = itemListAdapter;
        this.viewHolder = viewHolder;
        // After recreation the renderer is taken again from the current activity, since the one
        // set in onAttach may belong to the old instance.
        if (bundle != null) {
            this.renderer = ((AcGalaxyPlanet) getActivity()).themeManager;
        }
        // Each new view registers a new holder and onDestroyView unregisters it, so registrations
        // stay paired when the view is recreated.
        this.renderer.register(this.viewHolder);
        this.listView.setOnItemClickListener(this.itemClickListener);
        this.listView.setOnItemLongClickListener(this.longClickListener);
        this.listView.setOnScrollListener(this.scrollListener);
        this.listView.setAdapter(this.adapter);
        this.planet.chatView = this;
        ChatController chatController = this.planet.client;
        // Loading needs both the client and its dataModel; the user count is shown as the decimal
        // size of users, e.g. "3".
        if (chatController != null) {
            UserRegistry info = chatController.dataModel;
            if (info != null) {
                this.planet.setPlanetTitle(info.name);
                this.planet.setUserCount(String.valueOf(this.planet.client.dataModel.users.size()));
                AcGalaxyPlanet.fillChat(this, this.planet.client.dataModel.messages);
                updateScrollButtons();
                // chatDirty is set on both paths, whether or not session data was there.
                this.planet.chatDirty = true;
                return inflate;
            }
        }
        this.planet.chatDirty = true;
        return inflate;
    }

    /**
     * Does nothing on an empty list. With the index from findHeaderIndex(0), it jumps to the last
     * row when there is none (-1) or it is the last row; once the list has a laid-out child, it
     * places the next row at the bottom instead; with no child yet, both views are hidden.
     */
    public final void updateScrollButtons() {
        if (this.adapter.getCount() > 0) {
            int findHeaderIndex = this.adapter.findHeaderIndex(0);
            int count = this.adapter.getCount();
            int i = findHeaderIndex + 1;
            if (count == i || findHeaderIndex == -1) {
                findHeaderIndex = this.adapter.getCount() - 1;
                this.listView.setSelection(findHeaderIndex);
                this.listView.smoothScrollBy(0, 0);
            } else if (this.listView.getChildAt(0) != null) {
                ListView listView = this.listView;
                // Row i's top is placed at the list height minus the bottom padding; height 800
                // and padding 40 put it at 760.
                listView.setSelectionFromTop(i, listView.getHeight() - this.listView.getPaddingBottom());
                this.listView.smoothScrollBy(0, 0);
            } else {
                this.loadingView.setVisibility(8);
                this.bottomView.setVisibility(8);
            }
            // If the last row is on screen, a VISIBLE loadingView and bottomView are both hidden.
            // Otherwise loadingView is shown, and bottomView only if findHeaderIndex finds another
            // index after the chosen one.
            if (this.listView.getLastVisiblePosition() >= this.adapter.getCount() - 1) {
                if (this.loadingView.getVisibility() == 0) {
                    this.loadingView.setVisibility(8);
                    this.bottomView.setVisibility(8);
                    return;
                }
                return;
            }
            if (this.loadingView.getVisibility() != 0) {
                this.loadingView.setVisibility(0);
            }
            if (this.loadingView.getVisibility() == 0) {
                if (this.adapter.findHeaderIndex(findHeaderIndex + 1) != -1) {
                    this.bottomView.setVisibility(0);
                    return;
                }
            }
            this.bottomView.setVisibility(8);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Only request code 60065 is handled; RESULT_CANCELED (0) is ignored, and any other result
        // sends the "textbox.text" extra.
        if (i == 60065) {
            if (i2 == 0) {
                return;
            }
            if (intent != null) {
                sendText(0, intent.getStringExtra("textbox.text"), null);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        AcGalaxyPlanet acGalaxyPlanet = (AcGalaxyPlanet) context;
        this.planetData = acGalaxyPlanet.chatPanel;
        this.renderer = acGalaxyPlanet.themeManager;
        this.adapter = new ItemListAdapter(context);
        this.adapter.dispatcher = this.touchCallback;
        // Queued items are added in arrival order with the selection listener set, without
        // addItem's duplicate check; clearing the queue keeps a later attach from adding them
        // again.
        ArrayList arrayList = this.pendingItems;
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ChatItem chatItem = (ChatItem) arrayList.get(i);
                chatItem.contentListener = this.selectionListener;
                ItemListAdapter itemListAdapter = this.adapter;
                itemListAdapter.items.add(chatItem);
                itemListAdapter.notifyDataSetChanged();
                itemListAdapter.notifyDataSetInvalidated();
            }
            this.adapter.notifyDataSetChanged();
            arrayList.clear();
        }
        try {
            this.planet = (AcGalaxyPlanet) context;
        } catch (ClassCastException unused) {
        }
    }
}
