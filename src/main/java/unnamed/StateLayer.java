/*
 * Draws a group of child layers chosen by a named state, painting them only in the draw pass that
 * matches the current state index. requestLoad posts a message carrying this layer once it has a
 * state name; each time a child reports a change, rebuild checks whether every item has reached
 * status 2. When they all have, the items become the drawables, the Lifecycle children are
 * started, and the named state is loaded again from stateSet, which swaps the items, sets the
 * state index and recomputes bounds. The state, drawables, animators, bounds and progress fields
 * inherited from BaseOverlay are the state these methods share.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class StateLayer extends BaseOverlay implements LayerListener {
    public StateSet stateSet;
    /**
     * Children of the current named state; loadState may replace this list or set it to null when
     * the state is missing.
     */
    public ArrayList items;
    /**
     * Picks the draw pass that paints the children: -1 hidden, 0 idle, 1 active.
     */
    public  int     stateIndex = 0;
    public  String  stateName;
    @Override
    public final       void        rebuild()       {
        // Counts items not yet at status 2. With three items of which two are at status 2 the
        // count ends at 1, so nothing is started and only the bounds are updated.
        int     itemCount = this.items.size();
        for (int i = 0; i < this.items.size(); i++) {
            Layer sub = (Layer)this.items.get(i);
            if (sub.status == 2) { itemCount--; }
        }

        if (itemCount == 0) {
            // Shares the items list itself rather than copying it.
            this.drawables = this.items;
            ArrayList targets = this.animators;
            targets.clear();
            for (int i = 0; i < this.drawables.size(); i++) {
                Layer sub = (Layer)this.drawables.get(i);
                if (sub instanceof Lifecycle) {
                    targets.add((Lifecycle)sub);
                }
            }
            this.startAnimations();
        }
        updateBounds();
    }
    @Override
    public final       void        drawBackground(Canvas canvas)       {}
    
    @Override
    public final       void        drawWhenHidden(Canvas canvas)      {
        if (this.stateIndex == -1) {
            drawItems(canvas);
        }
        
    }
    @Override
    public final       void        drawWhenIdle(Canvas canvas)       {
        if (this.stateIndex == 0) {
            drawItems(canvas);
        }
    }
    @Override
    public final       void        drawWhenActive(Canvas canvas)        {
        if (this.stateIndex == 1) {
            drawItems(canvas);
        }
        
    }
    @Override
    public final      int         getType()    {
        return 2;
    }
    
    @Override
    public final       void        requestLoad(Handler handler)       {
        // A load is requested only for a non-empty state name. A null or empty name leaves the
        // state unchanged and sends no message.
        if (this.stateName != null && this.stateName.length() > 0) {
            this.state = 3;
            // The message carries this layer's id as its first argument and the layer itself as
            // its object.
            Message msg = Message.obtain(handler, 20101987, this.id, 0, this);
            msg.sendToTarget();
        }
        
    }
    @Override
    public final       void        updateBounds()       {
        // Resets the bounds, then unions each drawable's bounds after that child recomputes its
        // own; with no drawables the bounds stay empty.
        this.bounds.setEmpty();
    
        for(int i = 0 ; i < this.drawables.size() ; i++){
            Layer sub = (Layer)this.drawables.get(i);
            sub.updateBounds();
            this.bounds.union(sub.bounds);
        }
        
        
    }
    @Override
    public final      void        setProgress(float progress) {
        super.setProgress(progress);
        if (this.items != null) {
            for(int i = 0; i < this.items.size(); i++){
                Layer sub = (Layer)this.items.get(i);
                sub.setProgress(progress);
            }
        }
        
    }
    
    public StateLayer(GameObject spec){
        this.id = spec.id;
        this.order = spec.order;
        this.offsetX = spec.x;
        this.offsetY = spec.y;
        // The initial state name decides whether requestLoad sends anything and which state
        // startAnimations loads.
        this.stateName = spec.statusText;
        new Paint(6);
    }
    
    // a layer of this object finished loading
    @Override
    public final void onLayerChanged(Layer layer) {
        rebuild();
    }

    public final void drawItems(Canvas canvas){
        canvas.save();
        canvas.translate(this.offsetX, this.offsetY);
        // Items are drawn only after startAnimations has set state 4. Before that, the layer
        // draws nothing but still saves and restores the canvas.
        if (this.state == 4) {
            for (int i = 0; i < this.drawables.size(); i++) {
                Layer sub = (Layer)this.drawables.get(i);
                sub.draw(canvas);
            }
        }
        canvas.restore();
    }
    
    
    
    public final void startAnimations(){
        this.state = 4;
        for(int i = 0 ; i < this.animators.size() ; i++){
            Lifecycle animationSt = (Lifecycle)this.animators.get(i);
            animationSt.start();
        }
        // Loading may point items at another list while drawables keeps the list rebuild assigned.
        loadState(stateName);
    }
    
    public final void loadState(String name){
        if (this.stateName != null) {
            stateName.equals(name);
        }
        this.stateName = name;
        if (this.stateSet != null) {
            // A name missing from the state set gives null items, leaving the state index and
            // bounds unchanged.
            StateEntry entry = (StateEntry) this.stateSet.states.get(name);
            this.items = entry == null ? null : entry.items;
            if (this.items != null) {
                for (int i = 0; i < this.items.size(); i++) {
                    Layer sub = (Layer) this.items.get(i);
                    if (sub != null) {
                        sub.setProgress(this.progress);
                        // Only children not yet at status 2 are attached to this overlay; all
                        // non-null children get the current progress first.
                        if (sub.status != 2) {
                            sub.attach((BaseOverlay) this);
                        }
                    }
                }
                StateEntry newState = (StateEntry) this.stateSet.states.get(name);
                // Falls back to index 0, the idle pass, if no entry is found.
                stateIndex = newState != null ? newState.index : 0;
                
                this.updateBounds();
            }
        }
    }
}
