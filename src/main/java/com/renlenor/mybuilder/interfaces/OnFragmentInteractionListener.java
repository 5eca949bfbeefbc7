package com.renlenor.mybuilder.interfaces;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface OnFragmentInteractionListener {

    /**
     * Method Called when a text media button is clicked
     */
    void onMediaButtonClick();

}
