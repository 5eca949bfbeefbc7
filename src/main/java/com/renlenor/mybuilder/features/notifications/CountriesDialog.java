package com.renlenor.mybuilder.features.notifications;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

import java.util.ArrayList;

/**
 * Lets the user pick the country of the SMS number from the "countries" argument, with the one at
 * "position" checked; the listener gets the picked calling code as "+code". Recreated by the system,
 * it calls back the fragment that shows it.
 */
public class CountriesDialog extends DialogFragment {

    private ItemClickListener.OnOneClickListener<String> mListener;

    public static CountriesDialog newInstance(ItemClickListener.OnOneClickListener<String> listener, Bundle args) {
        CountriesDialog dialog = new CountriesDialog();
        dialog.mListener = listener;
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mListener == null) {
            mListener = (ItemClickListener.OnOneClickListener<String>) getParentFragment();
        }
        ArrayList<Country> countries = getArguments().getParcelableArrayList("countries");
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countries.get(i).getName() + " (+" + countries.get(i).getCode() + ")";
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(LocalizationManager.translate(getString(R.string.notification_sms_country)))
                .setSingleChoiceItems(names, getArguments().getInt("position"), (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onItemClicked("+" + countries.get(which).getCode());
                    }
                    dialog.dismiss();
                })
                .create();
    }
}
