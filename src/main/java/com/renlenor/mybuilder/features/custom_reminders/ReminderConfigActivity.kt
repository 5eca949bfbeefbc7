/*
 * Provides the screen for creating a new reminder or editing an existing one, which is passed in
 * under the REMINDER extra. All edits go into the view model's currentReminder: the time and date
 * pickers write time, startDate and endDate, and the weekday toggles are copied into recurring
 * only when the user saves. A shared TextWatcher on the title, hour and date views re-checks the
 * form after every change and turns the toolbar save item on or off. Saving runs the insert or
 * update on an IO thread, then schedules the reminder if it is enabled and closes the screen.
 */
package com.renlenor.mybuilder.features.custom_reminders

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.database.room.model.Reminder
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.custom_reminders.viewmodels.ReminderViewModel
import com.renlenor.mybuilder.utils.DateTimeUtils
import com.renlenor.mybuilder.utils.DateUtil
import com.renlenor.mybuilder.utils.ReminderUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_reminders_config.*
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ReminderConfigActivity : BaseActivity() {
    /**
     * Log tag taken from the class name.
     */
    private val TAG = ReminderConfigActivity::class.java.simpleName

    /**
     * Holds currentReminder, the single object the pickers and the save action read and write; it
     * comes from ViewModelProviders in onCreate.
     */
    internal lateinit var reminderViewModel: ReminderViewModel

    /**
     * Maximum title length; longer titles turn the counter red and keep save disabled.
     */
    private val TITLE_LIMIT = 90
    /**
     * Snapshot of the moment the activity was created, with seconds and milliseconds cleared in
     * onCreate. It supplies the defaults for a new reminder and the pickers' starting values, and
     * it sets the date picker's lower bound.
     */
    private val currentTime = Calendar.getInstance()
    /**
     * True when an existing reminder was passed in; it picks update or insert on save and sets the
     * toolbar title.
     */
    private var existed = false
    /**
     * Original colour of the title counter, restored when the title drops back within the limit.
     */
    private lateinit var oldTextViewColor: ColorStateList

    /**
     * The toolbar save item; it stays null until onCreateOptionsMenu runs, so earlier
     * initSaveButton calls only build the span.
     */
    private var save: MenuItem? = null

    /**
     * One watcher is shared by four views, so any edit re-runs the whole save-button check, not
     * just the title check.
     */
    private val onTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            Log.d(TAG, "beforeTextChanged: $s")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Log.d(TAG, "onTextChanged: $s")
        }

        override fun afterTextChanged(s: Editable) {
            Log.d(TAG, "afterTextChanged: $s")
            // The length is read from the title field even when another view fired the event,
            // because the limit only applies to the title.
            val length = reminder_title_et.text?.length ?: 0
            reminder_title_count_tv.text = "$length/$TITLE_LIMIT"
            if (length > TITLE_LIMIT) {
                reminder_title_count_tv.setTextColor(ContextCompat.getColor(this@ReminderConfigActivity, R.color.dark_red))
            } else {
                reminder_title_count_tv.setTextColor(oldTextViewColor)
            }


            // Save is enabled only if the title fits and every other rule in allowTapSaveButton
            // passes. For example, a 91-character title with valid dates gives false, so the item
            // turns gray.
            initSaveButton(length <= TITLE_LIMIT && allowTapSaveButton())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminders_config)
        reminderViewModel = ViewModelProviders.of(this).get(ReminderViewModel::class.java)

        // The watchers are attached before any text is set, so the setText calls below already run
        // afterTextChanged.
        reminder_hour_tv.addTextChangedListener(onTextChangeListener)
        reminder_title_et.addTextChangedListener(onTextChangeListener)
        reminder_start_date_tv.addTextChangedListener(onTextChangeListener)
        reminder_end_date_tv.addTextChangedListener(onTextChangeListener)

        // Drop the seconds and milliseconds of the current time
        currentTime.set(Calendar.SECOND, 0)
        currentTime.set(Calendar.MILLISECOND, 0)

        reminder_title_label_tv.text = "${LocalizationManager.translate(resources.getString(R.string.drip_title))} *"

        // This must come before the first watched setText (the hour text just below). The watcher
        // reads this lateinit field, and reading it before assignment would throw.
        oldTextViewColor = reminder_title_count_tv.textColors

        reminder_hour_tv.text = DateUtil.convertTimeToString(currentTime.time)
        reminder_hour_tv.setOnClickListener { showTimePickerDialog() }

        val dateClickListener = View.OnClickListener { showDatePickerDialog(reminder_start_date_tv) }
        reminder_start_date_btn.setOnClickListener(dateClickListener)
        reminder_start_date_panel.setOnClickListener(dateClickListener)

        val endDateClickListener =
            View.OnClickListener { showDatePickerDialog(reminder_end_date_tv) }
        reminder_end_date_btn.setOnClickListener(endDateClickListener)
        reminder_end_date_panel.setOnClickListener(endDateClickListener)

        delete_btn.setOnClickListener(ReminderConfigActivityOnCreateDeleteClickListener(this))

        // check reminder is Existed to update
        val reminder = intent.getParcelableExtra<Reminder?>(REMINDER)
        if (reminder != null) {
            existed = true
            delete_btn.setColor(ThemeManager.ACCENT_COLOR())
            delete_btn.show()
            reminderViewModel.currentReminder = reminder
            reminder_title_et.setText(reminder.title)
            reminder_hour_tv.text = DateUtil.convertTimeToString(reminder.time)

            // A date that formats to an empty string shows the "date not set" label instead.
            // validTextView treats that label as invalid, so save stays disabled until a start
            // date is picked.
            var startDateStr = DateUtil.convertDateToString(reminder.startDate)
            if (TextUtils.isEmpty(startDateStr)) {
                startDateStr = LocalizationManager.translate(resources.getString(R.string.date_not_set))
            }
            reminder_start_date_tv.text = startDateStr

            var endDateStr = DateUtil.convertDateToString(reminder.endDate)
            if (TextUtils.isEmpty(endDateStr)) {
                endDateStr = LocalizationManager.translate(resources.getString(R.string.date_not_set))
            }
            reminder_end_date_tv.text = endDateStr

            // Checks the weekday toggles from the stored recurring days; toggles for days not
            // listed keep their layout state.
            loadRecurringState()
        } else {
            existed = false
            delete_btn.gone()

            // A new reminder defaults its time and start date to currentTime and leaves endDate
            // unset.
            reminderViewModel.currentReminder = Reminder()
            reminderViewModel.currentReminder!!.time = currentTime.time
            reminder_hour_tv.text = DateUtil.convertTimeToString(reminderViewModel.currentReminder!!.time)

            reminderViewModel.currentReminder!!.startDate = currentTime.time
            reminder_start_date_tv.text =
                DateUtil.convertDateToString(reminderViewModel.currentReminder!!.startDate)
        }
        initToolbar(existed)
        initRecurringState()
    }

    /**
     * Sets the toolbar as the action bar with an up arrow, a title that depends on existed, and
     * theme colours for the background and navigation icon.
     */
    fun initToolbar(existed: Boolean) {
        setSupportActionBar(main_toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        if (existed) {
            supportActionBar!!.title = LocalizationManager.translate(getString(R.string.edit_reminder))
        } else {
            supportActionBar!!.title = LocalizationManager.translate(getString(R.string.new_reminder))
        }
        main_toolbar.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()))
        main_toolbar.navigationIcon
            ?.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Labels each weekday toggle with its shortest localized name. Setting text, textOn and
     * textOff to the same value keeps the label unchanged when the toggle flips. A null name
     * leaves the layout's label in place.
     */
    private fun initRecurringState() {
        val sundayStr = DateUtil.getShortestWeekdayName(Calendar.SUNDAY)
        if (sundayStr != null) {
            sunday_btn.text = sundayStr
            sunday_btn.textOn = sundayStr
            sunday_btn.textOff = sundayStr
        }

        val mondayStr = DateUtil.getShortestWeekdayName(Calendar.MONDAY)
        if (mondayStr != null) {
            monday_btn.text = mondayStr
            monday_btn.textOn = mondayStr
            monday_btn.textOff = mondayStr
        }

        val tuesday = DateUtil.getShortestWeekdayName(Calendar.TUESDAY)
        if (tuesday != null) {
            tuesday_btn.text = tuesday
            tuesday_btn.textOn = tuesday
            tuesday_btn.textOff = tuesday
        }

        val wednesdayStr = DateUtil.getShortestWeekdayName(Calendar.WEDNESDAY)
        if (wednesdayStr != null) {
            wednesday_btn.text = wednesdayStr
            wednesday_btn.textOn = wednesdayStr
            wednesday_btn.textOff = wednesdayStr
        }

        val thursdayStr = DateUtil.getShortestWeekdayName(Calendar.THURSDAY)
        if (thursdayStr != null) {
            thursday_btn.text = thursdayStr
            thursday_btn.textOn = thursdayStr
            thursday_btn.textOff = thursdayStr
        }

        val fridayStr = DateUtil.getShortestWeekdayName(Calendar.FRIDAY)
        if (fridayStr != null) {
            friday_btn.text = fridayStr
            friday_btn.textOn = fridayStr
            friday_btn.textOff = fridayStr
        }

        val saturdayStr = DateUtil.getShortestWeekdayName(Calendar.SATURDAY)
        if (saturdayStr != null) {
            saturday_btn.text = saturdayStr
            saturday_btn.textOn = saturdayStr
            saturday_btn.textOff = saturdayStr
        }

    }

    /**
     * Once the menu exists, the save item is captured and given its first enabled state. Before
     * this, the watcher could not change it.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_reminders_config, menu)

        save = menu?.findItem(com.renlenor.teamneolife.R.id.action_save)
        initSaveButton(allowTapSaveButton())

        return true
    }

    /**
     * The enabled state is shown by colouring the title through a span: the accent colour when
     * enabled, gray when disabled. isEnabled also blocks taps.
     */
    private fun initSaveButton(enable: Boolean) {
        // change the tint of save button in the toolbar
        val spanString = SpannableString(LocalizationManager.translate(getString(R.string.save)))
        val color = if (enable) Color.parseColor(ThemeManager.ACCENT_COLOR()) else Color.GRAY
        spanString.setSpan(ForegroundColorSpan(color), 0, spanString.length, 0)
        save?.title = spanString
        save?.isEnabled = enable
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == com.renlenor.teamneolife.R.id.action_save) {
            // The title is copied from the field only at save time, unlike time and dates, which
            // the pickers write immediately.
            reminderViewModel.currentReminder?.title = "${reminder_title_et.text}"

            // save with recurring
            saveRecurringState()

            Log.d(TAG, "Existed: $existed, ${reminderViewModel.currentReminder}")

            // The subscription is added to the view model's disposable container, so it is tracked
            // outside the activity's own fields.
            reminderViewModel.disposable.add(
                Observable.create<Int> {
                    if (existed) {
                        reminderViewModel.updateReminder(reminderViewModel.currentReminder!!)
                    } else {
                        val insert = reminderViewModel.addReminder(reminderViewModel.currentReminder!!)
                        reminderViewModel.currentReminder!!.id = insert.toInt()
                    }
                    it.onComplete()
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<Int>() {
                        override fun onNext(t: Int) {
                        }

                        // Runs on the main thread after the write. Only enabled reminders are
                        // scheduled, and then the screen closes.
                        override fun onComplete() {
                            if (reminderViewModel.currentReminder!!.enable) {
                                ReminderUtils.scheduleReminder(
                                    this@ReminderConfigActivity,
                                    reminderViewModel.currentReminder!!
                                )
                            }

                            onBackPressed()
                        }

                        // On failure the stack trace is printed and the screen stays open.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }
                    })
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The picker opens at the reminder's stored hour and minute if present, otherwise at
     * currentTime. The false argument asks for a 12-hour picker.
     */
    private fun showTimePickerDialog() {

        var hourOfDay = currentTime.get(Calendar.HOUR_OF_DAY)
        var minuteOfDay = currentTime.get(Calendar.MINUTE)
        if (reminderViewModel.currentReminder != null && reminderViewModel.currentReminder!!.time != null) {
            val reminderCal = Calendar.getInstance()
            reminderCal.time = reminderViewModel.currentReminder!!.time!!
            hourOfDay = reminderCal.get(Calendar.HOUR_OF_DAY)
            minuteOfDay = reminderCal.get(Calendar.MINUTE)
        }

        TimePickerDialog(
            this,
            TimePickerDialog.OnTimeSetListener { timePicker, hour, minute ->
                val instance = Calendar.getInstance()
                instance.set(Calendar.HOUR_OF_DAY, hour)
                instance.set(Calendar.MINUTE, minute)
                instance.set(Calendar.SECOND, 0)
                instance.set(Calendar.MILLISECOND, 0)
                val pickedTime = Date(instance.timeInMillis)
                reminderViewModel.currentReminder?.time = pickedTime
                reminder_hour_tv.text = DateUtil.convertTimeToString(pickedTime)
            },
            hourOfDay,
            minuteOfDay,
            false
        ).show()
    }

    /**
     * One dialog serves both date fields; the TextView argument decides which reminder field is
     * read for the initial date and which is written on pick or reset.
     */
    private fun showDatePickerDialog(textView: TextView) {

        var year = currentTime.get(Calendar.YEAR)
        var month = currentTime.get(Calendar.MONTH)
        var day = currentTime.get(Calendar.DAY_OF_MONTH)

        if (textView == reminder_start_date_tv) {
            if (reminderViewModel.currentReminder != null && reminderViewModel.currentReminder!!.startDate != null) {
                val toEditCal = Calendar.getInstance()
                toEditCal.time = reminderViewModel.currentReminder!!.startDate!!
                year = toEditCal.get(Calendar.YEAR)
                month = toEditCal.get(Calendar.MONTH)
                day = toEditCal.get(Calendar.DAY_OF_MONTH)
            }
        } else if (textView == reminder_end_date_tv) {
            if (reminderViewModel.currentReminder != null && reminderViewModel.currentReminder!!.endDate != null) {
                val toEditCal = Calendar.getInstance()
                toEditCal.time = reminderViewModel.currentReminder!!.endDate!!
                year = toEditCal.get(Calendar.YEAR)
                month = toEditCal.get(Calendar.MONTH)
                day = toEditCal.get(Calendar.DAY_OF_MONTH)
            }
        }

        val datePickerDialog = DatePickerDialog(
            this, DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
                val instance = Calendar.getInstance()
                instance.set(Calendar.YEAR, year)
                instance.set(Calendar.MONTH, month)
                instance.set(Calendar.DATE, day)
                val pickedDate = Date(instance.timeInMillis)


                if (textView == reminder_start_date_tv) {
                    if (reminderViewModel.currentReminder != null) {
                        reminderViewModel.currentReminder!!.startDate = pickedDate
                    }
                } else if (textView == reminder_end_date_tv) {
                    if (reminderViewModel.currentReminder != null) {
                        reminderViewModel.currentReminder!!.endDate = pickedDate
                    }
                }
                // Setting the text fires the shared watcher, which re-evaluates the save button
                // with the new date.
                textView.text = DateUtil.convertDateToString(pickedDate)
            }, year, month, day
        )
        // The neutral "reset" button clears the chosen date. The start date is set to
        // DateUtil.INVALID_DATE_TIME, which allowTapSaveButton rejects. The end date is set to
        // null, which leaves the end unbounded.
        datePickerDialog.setButton(
            DatePickerDialog.BUTTON_NEUTRAL,
            LocalizationManager.translate(resources.getString(R.string.reset)),
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                if (textView == reminder_start_date_tv) {
                    if (reminderViewModel.currentReminder != null) {
                        reminderViewModel.currentReminder!!.startDate = DateUtil.INVALID_DATE_TIME
                    }
                    reminder_start_date_tv.text =
                        LocalizationManager.translate(resources.getString(R.string.date_not_set))
                } else if (textView == reminder_end_date_tv) {
                    if (reminderViewModel.currentReminder != null) {
                        reminderViewModel.currentReminder!!.endDate = null
                    }

                    reminder_end_date_tv.text =
                        LocalizationManager.translate(resources.getString(R.string.date_not_set))
                }
            })

        datePickerDialog.setOnShowListener(ReminderConfigActivityShowDatePickerDialogShowListener)


        val datePicker = datePickerDialog.datePicker
        // The lower bound is one second before currentTime. For example, if currentTime is
        // 09:30:00.000, minDate is 09:29:59.000 on the same day, so days before the screen was
        // opened cannot be picked.
        datePicker.minDate = currentTime.timeInMillis - 1000

        datePickerDialog.show()
    }

    /**
     * Each stored value that matches a Calendar weekday constant checks that toggle; other values
     * are ignored and nothing is unchecked.
     */
    private fun loadRecurringState() {
        reminderViewModel.currentReminder?.let {
            it.recurring?.let {
                for (item in it) {
                    when (item) {
                        Calendar.SUNDAY -> {
                            sunday_btn.isChecked = true
                        }
                        Calendar.MONDAY -> {
                            monday_btn.isChecked = true
                        }
                        Calendar.TUESDAY -> {
                            tuesday_btn.isChecked = true
                        }
                        Calendar.WEDNESDAY -> {
                            wednesday_btn.isChecked = true
                        }
                        Calendar.THURSDAY -> {
                            thursday_btn.isChecked = true
                        }
                        Calendar.FRIDAY -> {
                            friday_btn.isChecked = true
                        }
                        Calendar.SATURDAY -> {
                            saturday_btn.isChecked = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the checked toggles as Calendar weekday constants in Sunday-to-Saturday order. For
     * example, Monday and Friday checked gives [2, 6].
     */
    private fun saveRecurringState() {
        val activeDays = ArrayList<Int>()

        if (sunday_btn.isChecked) {
            activeDays.add(Calendar.SUNDAY)
        }
        if (monday_btn.isChecked) {
            activeDays.add(Calendar.MONDAY)
        }
        if (tuesday_btn.isChecked) {
            activeDays.add(Calendar.TUESDAY)
        }
        if (wednesday_btn.isChecked) {
            activeDays.add(Calendar.WEDNESDAY)
        }
        if (thursday_btn.isChecked) {
            activeDays.add(Calendar.THURSDAY)
        }
        if (friday_btn.isChecked) {
            activeDays.add(Calendar.FRIDAY)
        }
        if (saturday_btn.isChecked) {
            activeDays.add(Calendar.SATURDAY)
        }


        // The existing list is cleared and refilled, not replaced. If recurring is null, nothing
        // is stored.
        reminderViewModel.currentReminder?.recurring?.clear()

        reminderViewModel.currentReminder?.recurring?.addAll(activeDays)
    }

    /**
     * A view is valid when its text is non-empty and is not the translated "date not set" label.
     */
    private fun validTextView(textView: TextView): Boolean {
        return !TextUtils.isEmpty(textView.text) && textView.text !=
                LocalizationManager.translate(resources.getString(R.string.date_not_set))

    }

    /**
     * The save item is enabled only when all of these hold: an hour is shown, the title is
     * non-empty, a start date is shown, the start date is not the reset marker, and any set end
     * date is not before the start date. This check does not cover the title length limit; the
     * watcher checks that separately.
     */
    private fun allowTapSaveButton(): Boolean {
        if (!validTextView(reminder_hour_tv)) {
            return false
        }

        if (!validTextView(reminder_title_et)) {
            return false
        }

        if (!validTextView(reminder_start_date_tv)) {
            return false
        }

        if (reminderViewModel.currentReminder?.startDate != null &&
            reminderViewModel.currentReminder?.startDate == DateUtil.INVALID_DATE_TIME
        ) {
            return false
        }

        if (reminderViewModel.currentReminder?.endDate != null &&
            reminderViewModel.currentReminder?.endDate != DateUtil.INVALID_DATE_TIME
        ) {
            // Only the calendar day is compared. A start of the 10th and an end of the 9th gives a
            // result above zero and blocks saving, while the same day is allowed.
            if (DateTimeUtils.compareWithoutTime(
                    reminderViewModel.currentReminder?.startDate!!,
                    reminderViewModel.currentReminder?.endDate!!
                ) > 0
            ) {
                return false
            }
        }

        return true
    }

    companion object {
        /**
         * Intent extra key under which an existing Reminder is passed in for editing.
         */
        const val REMINDER = "REMINDER"
    }
}
