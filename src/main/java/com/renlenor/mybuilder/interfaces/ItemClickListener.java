package com.renlenor.mybuilder.interfaces;

/**
 * An interface to be notified when clicks in a given view occurred
 */
public interface ItemClickListener<M,V,P> {

    /**
     * Called when an item is clicked
     * @param menu the item which is selected.
     * @param view the view of the clicked Item.
     * @param position the position of the clicked Item.
     */
    void onItemClicked(M menu, V view, P position);

    interface OnOneClickListener<T>{
        boolean onItemClicked(T type);
    }

    interface OnTwoClickListener<T,T1>{
        boolean onItemClicked(T type, T1 type1);
    }

    interface OnClickListener<T>{
        void onItemCounted(T type);
    }

    interface OnSimpleClickListener {
        void onClick();
    }
}
