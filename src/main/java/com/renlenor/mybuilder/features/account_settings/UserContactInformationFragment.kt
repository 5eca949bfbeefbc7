/*
 * Shows and edits the signed-in user's contact details: name, email, phone, bio, an optional
 * distributor ID, the avatar and an optional return address. It then either saves them or creates
 * an account through UserContactInformationPresenter. onViewCreated picks one of two layouts,
 * depending on whether the host intent carries ACCOUNT_INFO_TITLE, and fills the fields from
 * UserManager. It then wires the save button to createContact when the intent has
 * "extra_create_account"; otherwise saveUserData is wired only when the presenter calls
 * initSaveUi. Text watchers recompute isAllNeededInfoPresent on every edit to enable or grey out
 * the save button, and the return address is shared through an activity-scoped
 * ReturnAddressViewModel. Avatar changes go through runtime permission checks, camera or gallery
 * intents and onActivityResult, which leave the new image URI in fileUri for the next save.
 */
package com.renlenor.mybuilder.features.account_settings

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.features.account_settings.contracts.UserContactInformationContract
import com.renlenor.mybuilder.features.account_settings.presenters.UserContactInformationPresenter
import com.renlenor.mybuilder.features.people_feed.FooterPolicyFragment
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment.Address
import com.renlenor.mybuilder.features.samples.viewmodels.ReturnAddressViewModel
import com.renlenor.mybuilder.ui.widgets.TitleTextEdit
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.Utils
import com.renlenor.mybuilder.utils.Validator
import com.renlenor.mybuilder.utils.transformation.CircleTransform
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import java.io.IOException

import org.apache.commons.validator.routines.EmailValidator

class UserContactInformationFragment : FooterPolicyFragment(), UserContactInformationContract.View {

    /**
     * One shared validator instance, used only by isAllNeededInfoPresent to check the email's
     * syntax.
     */
    private val mEmailValidator: EmailValidator = EmailValidator.getInstance()
    /**
     * Created in onViewCreated, so touching it earlier (for example in onCreate) throws
     * UninitializedPropertyAccessException; it is detached again in onDestroyView.
     */
    private lateinit var mPresenter: UserContactInformationPresenter
    /**
     * Scoped to the host activity in onCreate, so every fragment of that activity sees the same
     * countries and return address; the activity!! means the fragment must already be attached.
     */
    private lateinit var returnAddressModel: ReturnAddressViewModel
    /**
     * URI of an avatar captured or picked during this session, handed to the presenter on save or
     * create; null means no new image, and resetImageUri puts it back to null.
     */
    private var fileUri: Uri? = null
    /**
     * Holds the most recent progress dialog so that showDialog(null) can dismiss it.
     */
    private var dialog: ProgressDialog? = null
    /**
     * True when the host intent has ACCOUNT_INFO_TITLE; it decides the title, which avatar view is
     * shown and whether the save button starts disabled with the save label.
     */
    private var shareSetup: Boolean = false
    /**
     * Mutable address built up by the spinner listeners and the four address watchers; it is
     * pushed to returnAddressModel only when saving in the samples flow.
     */
    var address = Address()
    /**
     * Makes the address watchers attach on the first non-null address only, so later emissions do
     * not add duplicate watchers to the same fields.
     */
    private var addressFirstChange = true

    private val isAllNeededInfoPresent: Boolean
        get() {
            // A missing view counts as an empty field, so the save button stays disabled until the
            // layout exists.
            val firstNameFilled = (view?.findViewById<TitleTextEdit>(R.id.first_name)?.text ?: "").isNotEmpty()
            val distributorIdFilled = (view?.findViewById<TitleTextEdit>(R.id.distributor_id)?.text ?: "").isNotEmpty()
            val emailText = view?.findViewById<TitleTextEdit>(R.id.detail_address)?.text?.toString() ?: ""
            val emailValid = emailText.isNotEmpty() && !emailText.contains("@mailinator.com") && mEmailValidator.isValid(emailText)
            // Reduces to "filled, or not required": with isChangeDistributorId false this is
            // always true, whatever the field holds. Last name, phone, bio and address are never
            // checked here.
            val distributorIdPresent = (distributorIdFilled && UserManager.isChangeDistributorId()) || !UserManager.isChangeDistributorId()
            return emailValid && firstNameFilled && distributorIdPresent
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so initSpinners and initAddress can observe the model there.
        returnAddressModel = ViewModelProviders.of(activity!!).get(ReturnAddressViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is built every time the view is created, and the view is attached before
        // anything below calls into it.
        mPresenter = UserContactInformationPresenter(activity)
        mPresenter.attachView(this)
        setHasOptionsMenu(true)
        // Falls back to false when there is no activity or intent.
        shareSetup = activity?.intent?.hasExtra(ACCOUNT_INFO_TITLE)?: false
        // The share-contact mode shows the large avatar frame and hides the small circular avatar;
        // the other mode does the reverse and also reveals the collapsible section.
        if (shareSetup) {
            updateMenu(view, LocalizationManager.translate(getString(R.string.share_contact_information)), R.drawable.ic_arrow_back_black_24dp)
            view?.findViewById<FrameLayout>(R.id.contact_info_avatar_layout)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.contact_avatar)?.visibility = View.GONE
            view?.findViewById<View>(R.id.avatar_divider)?.visibility = View.GONE
        } else {
            updateMenu(view, LocalizationManager.translate(getString(R.string.share_setup)))
            view?.findViewById<LinearLayout>(R.id.collapse_layout)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.contact_avatar)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.avatar_divider)?.visibility = View.VISIBLE
        }
        // The asterisk string both ends the legend and is appended to each required field's hint,
        // so the two stay in step when translated.
        val requiredString = LocalizationManager.translate(getString(R.string.share_setup_asterisk)) + " " + LocalizationManager.translate(getString(R.string.required))
        view?.findViewById<TranslatedText>(R.id.disclaimer)?.setText(requiredString)
        view?.findViewById<TitleTextEdit>(R.id.first_name)?.hint = LocalizationManager.translate(getString(R.string.first_name)) + " " + LocalizationManager.translate(getString(R.string.share_setup_asterisk))
        view?.findViewById<TitleTextEdit>(R.id.detail_address)?.hint = LocalizationManager.translate(getString(R.string.email_address)) + " " + LocalizationManager.translate(getString(R.string.share_setup_asterisk))
        // Fields are filled here, before onResume attaches the text watchers, so this initial fill
        // does not by itself trigger enableSaveButton.
        setUserDetails()
        // In share mode the button starts disabled until the watchers see the required info;
        // otherwise it starts enabled and labelled "confirm".
        enableSaveButton(enable = !shareSetup, confirmText = true)
        mPresenter.saveActivityWasInitiated()
        initSpinners()
        initAddress()
        initOnContactImageClick()
        // The account-creation path wires save to createContact at once; otherwise the button has
        // no click listener until initSaveUi sets one.
        if( activity?.intent != null && activity!!.intent.hasExtra("extra_create_account")) {
            initAccountCreate(mPresenter.isShowSamples())
        } else {
            mPresenter.checkReturnAddressNeeded()
        }
    }

    override fun onResume() {
        super.onResume()
        // attach listeners to know when to enable save button
        view?.findViewById<TitleTextEdit>(R.id.first_name)?.addTextChangedListener(textWatcher)
        view?.findViewById<TitleTextEdit>(R.id.last_name)?.addTextChangedListener(textWatcher)
        view?.findViewById<TitleTextEdit>(R.id.detail_address)?.addTextChangedListener(textWatcher)
        view?.findViewById<TitleTextEdit>(R.id.cell_phone)?.addTextChangedListener(textWatcher)
        view?.findViewById<TitleTextEdit>(R.id.distributor_id)?.addTextChangedListener(textWatcher)
        view?.findViewById<TitleTextEdit>(R.id.bio)?.addTextChangedListener(textWatcher)
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<TitleTextEdit>(R.id.first_name)?.removeTextChangedListener(textWatcher)
        view?.findViewById<TitleTextEdit>(R.id.last_name)?.removeTextChangedListener(textWatcher)
        view?.findViewById<TitleTextEdit>(R.id.detail_address)?.removeTextChangedListener(textWatcher)
        view?.findViewById<TitleTextEdit>(R.id.cell_phone)?.removeTextChangedListener(textWatcher)
        view?.findViewById<TitleTextEdit>(R.id.distributor_id)?.removeTextChangedListener(textWatcher)
        view?.findViewById<TitleTextEdit>(R.id.bio)?.removeTextChangedListener(textWatcher)
    }

    /**
     * Switches the screen into sign-up mode: it reveals the password fields and the "already have
     * an account" link and points save at createContact instead of saveUserData.
     */
    private fun initAccountCreate(wantsSamplesFlow: Boolean = false) {
        view?.findViewById<TranslatedText>(R.id.share_explanation)?.
                setText(LocalizationManager.translate(getString(R.string.create_account_desc)))
        // The extra "not registered" text appears only when the caller reports that the samples
        // flow is wanted.
        if (wantsSamplesFlow) {
            view?.findViewById<TranslatedText>(R.id.description_not_registered)?.visibility =
                    View.VISIBLE
            view?.findViewById<TranslatedText>(R.id.description_not_registered)?.
                    setText(LocalizationManager.translate(getString(R.string.share_setup_not_registered)))
        }
        view?.findViewById<View>(R.id.password_divider)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.password_layout)?.visibility = View.VISIBLE
        initOnAlreadyHaveClick()
        view?.findViewById<TranslatedText>(R.id.action_save)?.setOnClickListener {
            createContact()
        }
    }

    /**
     * Called through the contract; the address block is shown only in the samples flow.
     */
    override fun initSaveUi(wantsSamplesFlow: Boolean) {
        view?.findViewById<LinearLayout>(R.id.address_fields)?.visibility = if(wantsSamplesFlow) View.VISIBLE else View.GONE
        view?.findViewById<TranslatedText>(R.id.action_save)?.setOnClickListener {
            // The address is pushed to the shared view model right after saveUserData hands off to
            // the presenter, without waiting for the save result.
            saveUserData()
            if(wantsSamplesFlow) {
                returnAddressModel.setReturnAddress(address)
            }
        }
    }

    private fun initSpinners() {
        // Each emission of the country list rebuilds the adapter and replaces the listener; a null
        // list leaves the spinner untouched.
        returnAddressModel.getCountries().observe(this, Observer { countries ->
            if (countries != null) {
                val countryAdapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, countries)
                countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Setting an adapter makes the Spinner report an initial selection, so
                // address.country takes the first country unless the user picks another.
                view?.findViewById<Spinner>(R.id.spinner_countries)?.adapter = countryAdapter
                view?.findViewById<Spinner>(R.id.spinner_countries)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // Unlike the state spinner, every position, including the first, is copied
                        // into address.country.
                        address.country = countryAdapter.getItem(position)?.toString()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
            }
        })
        // states
        val stateAdapter = ArrayAdapter.createFromResource(context!!, R.array.states_short, android.R.layout.simple_spinner_item)
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        view?.findViewById<Spinner>(R.id.spinner_states)?.adapter = stateAdapter
        view?.findViewById<Spinner>(R.id.spinner_states)?.prompt = LocalizationManager.translate(getString(R.string.state_select))
        view?.findViewById<Spinner>(R.id.spinner_states)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first entry never overwrites address.state, so the initial selection report
                // after the adapter is set leaves the stored state alone.
                if (position > 0) {
                    address.state = stateAdapter.getItem(position)?.toString()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun initAddress() {
        // Fills the address fields and spinner positions from the shared return address; the
        // lambda's address parameter shadows the fragment's address field.
        returnAddressModel.getReturnAddress().observe(this, object : Observer<Address> {
            override fun onChanged(address: Address) {
                if (address != null) {
                    // On the first emission these setText calls run before initFields, so they do
                    // not reach the address field; on later emissions the attached watchers copy
                    // each value into it.
                    view?.findViewById<TitleTextEdit>(R.id.address_primary)?.setText(address.primary)
                    view?.findViewById<TitleTextEdit>(R.id.address_secondary)?.setText(address.secondary)
                    view?.findViewById<TitleTextEdit>(R.id.zip_code)?.setText(address.zip)
                    view?.findViewById<TitleTextEdit>(R.id.city)?.setText(address.city)
                    val adapter = view?.findViewById<Spinner>(R.id.spinner_states)?.adapter as ArrayAdapter<CharSequence>?
                    val statePosition = adapter?.getPosition(address.state) ?: 0
                    view?.findViewById<Spinner>(R.id.spinner_states)?.setSelection(statePosition)
                    // The country spinner may still have no adapter if the countries LiveData has
                    // not emitted, in which case the selection goes to position 0.
                    val countryAdapter = view?.findViewById<Spinner>(R.id.spinner_countries)?.run { this.adapter as ArrayAdapter<CharSequence>? } ?: null
                    val countryPosition = countryAdapter?.run { this.getPosition(address.country) } ?: 0
                    view?.findViewById<Spinner>(R.id.spinner_countries)?.setSelection(countryPosition)
                    if (addressFirstChange) {
                        initFields()
                        addressFirstChange = false
                    }
                }
            }
        })
    }

    /**
     * Attaches one watcher per address field; it is called once per view, guarded by
     * addressFirstChange, and the watchers are removed again in onDestroyView.
     */
    private fun initFields() {
        view?.findViewById<TitleTextEdit>(R.id.address_primary)?.addTextChangedListener(primaryWatcher)
        view?.findViewById<TitleTextEdit>(R.id.address_secondary)?.addTextChangedListener(secondaryWatcher)
        view?.findViewById<TitleTextEdit>(R.id.zip_code)?.addTextChangedListener(zipWatcher)
        view?.findViewById<TitleTextEdit>(R.id.city)?.addTextChangedListener(cityWatcher)
    }

    /**
     * The label reads "confirm" only when confirmText is true and the screen is not in share mode,
     * so the first edit, which passes no confirmText, switches it to the save label.
     */
    private fun enableSaveButton(enable: Boolean, confirmText: Boolean = false) {
        view?.findViewById<TranslatedText>(R.id.action_save)?.text =
                if (confirmText && !shareSetup)
                    LocalizationManager.translate(getString(R.string.confirm))
                else
                    LocalizationManager.translate(getString(R.string.asset_save))
        view?.findViewById<TranslatedText>(R.id.action_save)?.setTextColor(
                if (enable)
                    Color.parseColor(ThemeManager.ACCENT_COLOR())
                else
                    ContextCompat.getColor(context!!, R.color.lighter_gray))
        // Enabling changes colour and clickability together; disabled uses the lighter_gray
        // resource, enabled uses the theme's accent colour.
        view?.findViewById<TranslatedText>(R.id.action_save)?.isEnabled = enable
    }

    /**
     * Called through the contract so that later saves pass a null URI instead of the previous
     * image.
     */
    override fun resetImageUri() {
        fileUri = null
    }

    override fun setUserDetails() {
        val firstName = UserManager.getFirstName()
        val lastName = UserManager.getLastName()
        val email = UserManager.getDisplayEmail()
        val phone = UserManager.getDisplayPhone()
        val bio = UserManager.getDisplayBio()
        // Each field is set only when Utils.isValidString accepts the stored value; otherwise the
        // field keeps whatever it already holds.
        if (Utils.isValidString(firstName)) {
            view?.findViewById<TitleTextEdit>(R.id.first_name)?.setText(firstName)
        }
        if (Utils.isValidString(lastName)) {
            view?.findViewById<TitleTextEdit>(R.id.last_name)?.setText(lastName)
        }
        // A stored address containing "@mailinator.com" is left out, so the email field starts
        // empty and isAllNeededInfoPresent stays false until the user types one.
        if (Utils.isValidString(email) && !email!!.contains("@mailinator.com")) {
            view?.findViewById<TitleTextEdit>(R.id.detail_address)?.setText(email)
        }
        if (Utils.isValidString(phone)) {
            view?.findViewById<TitleTextEdit>(R.id.cell_phone)?.setText(phone)
        }
        if (Utils.isValidString(bio)) {
            view?.findViewById<TitleTextEdit>(R.id.bio)?.setText(bio)
        }
        // The distributor ID field is shown only when the flag is set; saveUserData and
        // createContact test its visibility to decide whether to send it.
        if (UserManager.isChangeDistributorId()) {
            view?.findViewById<TitleTextEdit>(R.id.distributor_id)?.hint = LocalizationManager.translate(getString(R.string.distributor_id)) + " " + LocalizationManager.translate(getString(R.string.share_setup_asterisk))
            view?.findViewById<TitleTextEdit>(R.id.distributor_id)?.visibility = View.VISIBLE
            view?.findViewById<TranslatedText>(R.id.distributor_id_explanation)?.visibility = View.VISIBLE
            val distributorId = UserManager.getDistributorId()?.let {
                // An ID starting with "SCU" is shown as blank, so "SCU123" becomes "" while "4567"
                // is shown as is; a null ID stays null.
                if (it.startsWith("SCU")) "" else it
            }
            view?.findViewById<TitleTextEdit>(R.id.distributor_id)?.setText(distributorId)
        }
        initAvatarPhoto()
    }

    /**
     * The default argument is evaluated on each call from the current intent. A remote avatar URL
     * wins over a locally stored URI.
     */
    private fun initAvatarPhoto(contactInfo: Boolean = activity?.intent?.hasExtra(ACCOUNT_INFO_TITLE)?: false) {
        val avatarHttps = UserManager.getAvatarHttps()
        val avatar: String? = UserManager.getAvatar(context!!.packageName)
        if (Utils.isValidString(avatarHttps)) {
            if (contactInfo) {
                // Both Picasso caches are skipped so that a newly uploaded avatar replaces any
                // earlier copy; the large view is centre-cropped, the small one made circular.
                Picasso.get().load(avatarHttps).fit().centerCrop(Gravity.CENTER).placeholder(R.drawable.ic_round_contact)
                        .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(view?.findViewById<ImageView>(R.id.contact_info_avatar))
            } else if (!contactInfo) {
                Picasso.get().load(avatarHttps).fit().centerInside().transform(CircleTransform()).placeholder(R.drawable.ic_round_contact)
                        .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(view?.findViewById<ImageView>(R.id.contact_avatar))
            }
        } else if (avatar != null) {
            try {
                // The local URI is decoded, rotated and cropped through getBitmapFromUri; a null
                // bitmap falls back to the round placeholder in whichever view this mode uses.
                val photo = getBitmapFromUri(Uri.parse(avatar))
                if (photo != null) {
                    setImageBitmap(photo)
                } else if (contactInfo) {
                    view?.findViewById<ImageView>(R.id.contact_info_avatar)?.setImageResource(R.drawable.ic_round_contact)
                } else {
                    view?.findViewById<ImageView>(R.id.contact_avatar)?.setImageResource(R.drawable.ic_round_contact)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The target view is chosen by the "extra_create_account" extra, not by the ACCOUNT_INFO_TITLE
     * check used in initAvatarPhoto.
     */
    private fun setImageBitmap(photo: Bitmap) {
        if (activity?.intent != null && activity!!.intent.hasExtra("extra_create_account")) {
            view?.findViewById<ImageView>(R.id.contact_info_avatar)?.setImageBitmap(photo)
        } else {
            view?.findViewById<ImageView>(R.id.contact_avatar)?.setImageBitmap(photo)
        }
    }

    /**
     * Any permission other than CAMERA (compared ignoring case) is treated as the gallery case.
     * When granted it launches the matching intent; otherwise it requests the permission, after a
     * rationale dialog if the system asks for one.
     */
    fun checkCameraPermissions(permission: String) {
        val permissionCheck = ContextCompat.checkSelfPermission(activity!!.applicationContext, permission)
        val isCameraPerms: Boolean = permission.equals(Manifest.permission.CAMERA, true)

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            if (isCameraPerms) {
                initCamera()
            } else {
                initPhotos()
            }
        } else if (shouldShowRequestPermissionRationale(permission)) {
            val explanation: String = if (isCameraPerms) LocalizationManager.translate(getString(R.string.permission_camera_explanation)) else
                LocalizationManager.translate(getString(R.string.permission_photo_explanation))

            val alertBuilder = AlertDialog.Builder(activity)
            alertBuilder.setNeutralButton(LocalizationManager.translate(getString(R.string.okay))) { dialog, which ->
                val result: Int = if (isCameraPerms) {
                    REQUEST_CAMERA_PERMISSION
                } else {
                    REQUEST_EXTERNAL_PERMISSION
                }
                requestPermissions(arrayOf(permission), result)
                dialog.dismiss()
            }
            val alert: AlertDialog = alertBuilder.create()
            alert.setMessage(explanation)
            alert.setTitle(LocalizationManager.translate(getString(R.string.permissions_required)))
            alert.show()
        } else {
            val result: Int = if (isCameraPerms) {
                REQUEST_CAMERA_PERMISSION
            } else {
                REQUEST_EXTERNAL_PERMISSION
            }
            requestPermissions(arrayOf(permission), result)
        }
    }

    private fun initCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without an app that can handle the intent, only an error toast is shown.
        if (cameraIntent.resolveActivity(context!!.packageManager) != null) {
            startActivityForResult(cameraIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE)
        } else {
            Toast.makeText(context, LocalizationManager.translate(getString(R.string.error)),
                    Toast.LENGTH_SHORT).show()
        }
    }

    private fun initPhotos() {
        // Picks from external image storage; the reply comes back under
        // CAPTURE_PHOTO_ACTIVITY_REQUEST_CODE.
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        if (galleryIntent.resolveActivity(context!!.packageManager) != null) {
            startActivityForResult(galleryIntent, CAPTURE_PHOTO_ACTIVITY_REQUEST_CODE)
        } else {
            Toast.makeText(context, LocalizationManager.translate(getString(R.string.error)),
                    Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // The camera intent carries no output URI, so the image arrives as a bitmap in the
            // extras under "data".
            requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE ->
                if (resultCode == Activity.RESULT_OK) {
                    val bm = data!!.extras!!["data"] as Bitmap
                    val newBm = Utils.cropAndResize(bm)
                    // The cropped thumbnail is written out through Utils.getImageUri, then read
                    // back by real path and rotated; a null result returns early and also skips
                    // the save-button check below.
                    val tempUri = Utils.getImageUri(activity!!, newBm!!)
                    val photo = Utils.rotateBitmap(Utils.getRealPathFromURI(activity, tempUri)) ?: return
                    setImageBitmap(photo)
                    // The URI is stored in UserManager right away, so initAvatarPhoto shows it
                    // later even if the form is never saved.
                    UserManager.setAvatar(tempUri.toString())
                    fileUri = tempUri
                }
            requestCode == CAPTURE_PHOTO_ACTIVITY_REQUEST_CODE ->
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data!!.data
                    var photo: Bitmap? = null
                    try {
                        // An IOException while decoding is only printed, and leaves photo null, so
                        // the method returns early.
                        photo = getBitmapFromUri(uri)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    if (photo == null) return
                    setImageBitmap(photo)
                    // A processed copy is written to a new URI, so fileUri points to the cropped
                    // image rather than the original gallery item.
                    val tempUri = Utils.getImageUri(activity!!, photo)
                    UserManager.setAvatar(tempUri.toString())
                    fileUri = tempUri
                }
        }
        // A new avatar counts as a change, so the save button is enabled as long as the required
        // text fields are still valid.
        if(resultCode == Activity.RESULT_OK && isAllNeededInfoPresent) {
            enableSaveButton(true)
        }
    }

    @Throws(IOException::class)
    override fun getBitmapFromUri(uri: Uri?): Bitmap? {
        // Rotation is applied from the file's real path before cropping and resizing; callers must
        // handle the declared IOException.
        val photo = Utils.rotateBitmap(Utils.getRealPathFromURI(activity, uri))
        return Utils.cropAndResize(photo)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Only one permission is ever requested at a time, so only the first result is
            // checked; an empty array from a cancelled request is ignored.
            REQUEST_CAMERA_PERMISSION -> if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkCameraPermissions(Manifest.permission.CAMERA)
            }
            REQUEST_EXTERNAL_PERMISSION -> if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkCameraPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Builds the key-value map the presenter saves, together with any new avatar URI.
     */
    private fun saveUserData() {
        val data = HashMap<String, String>()
        val first = view?.findViewById<TitleTextEdit>(R.id.first_name)?.text.toString()
        val last = view?.findViewById<TitleTextEdit>(R.id.last_name)?.text.toString()
        // For example "Ann" and "Lee" give "Ann Lee", while "Ann" with an empty last name gives
        // "Ann" with no trailing space.
        data["display_name"] = first +
                if (last.isNotEmpty())
                    " $last"
                else
                    ""
        data["first_name"] = first
        data["last_name"] = last
        val email = view?.findViewById<TitleTextEdit>(R.id.detail_address)?.text.toString()
        // Email and phone are each sent under two keys, while bio goes only under display_bio.
        data["display_email"] = email
        data["email"] = email
        val phone = view?.findViewById<TitleTextEdit>(R.id.cell_phone)?.text.toString()
        data["display_phone"] = phone
        data["phone"] = phone
        val bio = view?.findViewById<TitleTextEdit>(R.id.bio)?.text.toString()
        data["display_bio"] = bio
        // The distributor ID is sent only when its field is visible, and it is sent even when
        // empty.
        if (view?.findViewById<TitleTextEdit>(R.id.distributor_id)?.visibility == View.VISIBLE) {
            val distributorId = view?.findViewById<TitleTextEdit>(R.id.distributor_id)?.text.toString()
            data["updated_distributor_id"] = distributorId
        }
        mPresenter.saveUserData(data, fileUri)
    }

    override fun showDialog(message: String?) {
        // A null message dismisses the current dialog; any other message opens a new dialog that
        // the user cannot cancel.
        if (message == null) {
            dialog?.dismiss()
        } else {
            dialog = ProgressDialog(context)
            dialog?.setMessage(message)
            dialog?.setCancelable(false)
            dialog?.show()
        }
    }

    private fun createContact() {
        val password = view?.findViewById<TitleTextEdit>(R.id.password)?.text.toString()
        val password2 = view?.findViewById<TitleTextEdit>(R.id.password2)?.text.toString()
        // The password check runs first, so mismatched passwords report that error even when other
        // fields are blank.
        if (!Validator.checkPasswords(password, password2)) {
            val error = LocalizationManager.translate(getString(R.string.account_settings_passwords_mismatch))
            showError(error)
            return
        }
        // Trimming with it <= ' ' strips spaces and control characters, so "   " counts as empty.
        // Unlike isAllNeededInfoPresent, last name is required here, and the email is checked only
        // for being non-blank.
        if (view?.findViewById<TitleTextEdit>(R.id.first_name)?.text.toString().trim { it <= ' ' } == "" || view?.findViewById<TitleTextEdit>(R.id.last_name)?.text.toString().trim { it <= ' ' } == ""
                || view?.findViewById<TitleTextEdit>(R.id.detail_address)?.text.toString().trim { it <= ' ' } == ""
                || view?.findViewById<TitleTextEdit>(R.id.password)?.text.toString().trim { it <= ' ' } == ""
                || view?.findViewById<TitleTextEdit>(R.id.password2)?.text.toString().trim { it <= ' ' } == "" || (view?.findViewById<TitleTextEdit>(R.id.distributor_id)?.visibility == View.VISIBLE && view?.findViewById<TitleTextEdit>(R.id.distributor_id)?.text.toString().trim { it <= ' ' } == "")) {
            val error = LocalizationManager.translate(getString(R.string.required))
            showError(error)
            return
        }
        val inputManager = context?.run {
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        } ?: null
        // The keyboard is hidden before the request starts.
        inputManager?.hideSoftInputFromWindow(view?.windowToken, 0)
        var distributorIdUpdate: String? = null
        if (view?.findViewById<TitleTextEdit>(R.id.distributor_id)?.visibility == View.VISIBLE) {
            // Stays null when the field is hidden; an empty visible field has already been
            // rejected above.
            distributorIdUpdate = (view?.findViewById<TitleTextEdit>(R.id.distributor_id)?.text?.toString() ?: "").let {
                if (it.isEmpty()) null else it
            }
        }
        val first = view?.findViewById<TitleTextEdit>(R.id.first_name)?.text.toString()
        val last = view?.findViewById<TitleTextEdit>(R.id.last_name)?.text.toString()
        val email = view?.findViewById<TitleTextEdit>(R.id.detail_address)?.text.toString()
        val phone = view?.findViewById<TitleTextEdit>(R.id.cell_phone)?.text.toString()
        val pass = view?.findViewById<TitleTextEdit>(R.id.password)?.text.toString()
        mPresenter.saveUser(first, last, email, phone, pass, fileUri, distributorIdUpdate)
    }

    private fun initOnContactImageClick() {
        // The small avatar and the pick-photo control share one listener that asks for the
        // photo source.
        val listener: (View) -> Unit = UserContactInformationFragmentInitOnContactImageClickListenerClosure(this)
        view?.findViewById<ImageView>(R.id.contact_avatar)?.setOnClickListener(listener)
        view?.findViewById<ImageView>(R.id.contact_pick_photo)?.setOnClickListener(listener)
    }

    private fun initOnAlreadyHaveClick() {
        view?.findViewById<TranslatedText>(R.id.already_have_account)?.visibility = View.VISIBLE
        val alreadyHaveAccountText = LocalizationManager.translate(getString(R.string.share_setup_account_already)) + " "
        val clickableText = SpannableString(alreadyHaveAccountText + LocalizationManager.translate(getString(R.string.log_in_label)))
        // Only the login label is coloured red: with a 10-character prefix and a 6-character label
        // the span covers 10 to 16. The whole view is clickable, not just the span.
        clickableText.setSpan(ForegroundColorSpan(Color.RED), alreadyHaveAccountText.length, clickableText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        view?.findViewById<TranslatedText>(R.id.already_have_account)?.setText(clickableText)
        view?.findViewById<TranslatedText>(R.id.already_have_account)?.setOnClickListener{ onAlreadyHaveClick() }
    }

    private fun onAlreadyHaveClick() {
        // Sends a local broadcast with action "application-broadcast" and "broadcast-key" set to
        // "action-logout"; it is handled by whichever receiver is registered for that action.
        val explicitExit = Intent("application-broadcast")
        if (UserManager.isUserAnonymous()) {
            // The extra is added only for anonymous users.
            explicitExit.putExtra("user_wants_to_login_from_anon", true)
        }
        explicitExit.putExtra("broadcast-key", "action-logout")
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(explicitExit)
    }

    override fun showUserUpdateSuccessView() {
        Toast.makeText(activity, LocalizationManager.translate(getString(R.string.profile_update_success)),
                Toast.LENGTH_LONG).show()
    }

    override fun showError(message: String) {
        Toast.makeText(context, LocalizationManager.translate(getString(R.string.error)) + ": " + message,
                Toast.LENGTH_SHORT).show()
    }

    override fun finish() {
        // The activity is finished with RESULT_CODE only when onBackPressed reports that it did
        // not handle the back step.
        if (!onBackPressed()){
            activity?.setResult(RESULT_CODE)
            activity?.finish()
        }
    }
    /**
     * Shared by the six profile fields; every change re-runs the required-info check.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            enableSaveButton(isAllNeededInfoPresent)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    private val primaryWatcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Each address watcher copies the text into address on every change and re-runs the
        // required-info check; a null CharSequence is stored as "".
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            address.primary = s?.toString()?: ""
            enableSaveButton(isAllNeededInfoPresent)
        }
    }

    private val secondaryWatcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            address.secondary = s?.toString()?: ""
            enableSaveButton(isAllNeededInfoPresent)
        }
    }

    private val zipWatcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            address.zip = s?.toString()?: ""
            enableSaveButton(isAllNeededInfoPresent)
        }
    }

    private val cityWatcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            address.city = s?.toString()?: ""
            enableSaveButton(isAllNeededInfoPresent)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The address watchers are removed here rather than on pause because they are attached
        // once per view, not per resume.
        view?.findViewById<TitleTextEdit>(R.id.address_primary)?.removeTextChangedListener(primaryWatcher)
        view?.findViewById<TitleTextEdit>(R.id.address_secondary)?.removeTextChangedListener(secondaryWatcher)
        view?.findViewById<TitleTextEdit>(R.id.zip_code)?.removeTextChangedListener(zipWatcher)
        view?.findViewById<TitleTextEdit>(R.id.city)?.removeTextChangedListener(cityWatcher)
        addressFirstChange = true
        // Detaching stops the presenter from calling back into a view that no longer exists.
        mPresenter.detachView()
    }

    companion object {
        /**
         * ACCOUNT_INFO_TITLE is the intent extra that selects share mode; the four request codes
         * are distinct so that onRequestPermissionsResult and onActivityResult can tell the
         * replies apart.
         */
        val TAG: String = UserContactInformationFragment::class.java.simpleName
        const val RESULT_CODE = 999111
        const val ACCOUNT_INFO_TITLE = "account_info_title"
        private const val REQUEST_EXTERNAL_PERMISSION = 98
        private const val REQUEST_CAMERA_PERMISSION = 99
        private const val CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100
        private const val CAPTURE_PHOTO_ACTIVITY_REQUEST_CODE = 102

        fun newInstance() = UserContactInformationFragment()
    }

}
