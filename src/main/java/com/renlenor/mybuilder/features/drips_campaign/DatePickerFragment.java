/*
 * Shows a date picker that starts on today and passes the chosen date on to the listener given to
 * newInstance.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateUtils;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {

    public static final String PICKER_TAG = "datePicker";
    /**
     * The listener is static, so all instances share it and the latest newInstance call decides
     * who receives onDateSet.
     */
    private static DatePickerDialog.OnDateSetListener mListener;

    public static DatePickerFragment newInstance(DatePickerDialog.OnDateSetListener listener) {

        mListener = listener;
        return new DatePickerFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
        // The minimum date is one minute before now, so past days are disabled while today stays
        // selectable.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - DateUtils.MINUTE_IN_MILLIS);
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month is passed on as DatePicker gives it, counted from 0, so January is 0.
        if (mListener != null) {
            mListener.onDateSet(view, year, month, dayOfMonth);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            mListener = null;
        }
    }
}
