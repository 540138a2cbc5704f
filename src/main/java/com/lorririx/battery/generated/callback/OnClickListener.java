/*
 * Adapts a view click into a Listener call that carries the source id fixed at construction, so
 * one listener can serve several views and tell them apart by that id.
 */
package com.lorririx.battery.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener
{
    final Listener mListener;
    final int mSourceId;
    
    public OnClickListener(final Listener listener, final int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    
    @Override
    public void onClick(final View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
    
    public interface Listener
    {
        void _internalCallbackOnClick(final int sourceId, final View callbackArg_0);
    }
}
