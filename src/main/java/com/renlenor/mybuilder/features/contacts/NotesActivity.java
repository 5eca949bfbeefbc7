/*
 * Shows and edits a contact's notes, leaving loading and saving to a NotesPresenter. onCreate
 * binds the views, sets the toolbar, and builds the presenter for the contact id taken from the
 * intent. onResume asks for the notes each time the screen returns, and the save button hands
 * control to the presenter. The presenter answers through the view methods here: it fills or reads
 * the text field, shows a success or error toast, or closes the screen. onDestroy detaches the
 * presenter.
 */
package com.renlenor.mybuilder.features.contacts;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.contacts.contracts.NotesContract;
import com.renlenor.mybuilder.features.contacts.presenters.NotesPresenter;

public class NotesActivity extends BaseActivity implements NotesContract.View {
    @BindView(R.id.contact_detail_notes_value)
    EditText etNotes;
    @BindView(com.renlenor.teamneolife.R.id.main_toolbar)
    Toolbar mToolbar;
    private NotesPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        // Must run after setContentView and before initToolbar, because mToolbar is filled by this
        // binding.
        ButterKnife.bind(this);
        initToolbar(LocalizationManager.translate(getString(R.string.contact_notes)));
        // A missing intent or missing "_id" extra both yield contact id 0.
        long contactId = getIntent() != null ? getIntent().getLongExtra("_id", 0) : 0;
        mPresenter = new NotesPresenter(this, contactId);
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so notes are requested again after returning
        // from another screen.
        mPresenter.getNotes();
    }

    private void initToolbar(String toolbarTitle) {
        // A null translation becomes an empty title rather than being passed on as null.
        mToolbar.setTitle(toolbarTitle != null ? toolbarTitle : "");
        // Color.parseColor throws IllegalArgumentException if the theme string is not a parseable
        // color.
        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon is read after enabling home-as-up, and it is tinted only if the
        // toolbar reports one.
        if (mToolbar.getNavigationIcon() != null)
            mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow reports android.R.id.home and is treated like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.save_notes)
    public void onSaveNotesClick(View view) {
        mPresenter.saveNotesClick();
    }

    @Override
    public void setNotesText(String notes) {
        etNotes.setText(notes);
    }

    @Override
    public String getTextNotes() {
        // Returns the field's current text, which is an empty string when nothing is typed.
        return etNotes.getText().toString();
    }

    @Override
    public void showSuccess() {
        // The toast uses the application context rather than the activity.
        Toast.makeText(getApplicationContext(), R.string.notes_saved, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError() {
        Toast.makeText(getApplicationContext(), R.string.notes_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to the presenter to handle.
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
