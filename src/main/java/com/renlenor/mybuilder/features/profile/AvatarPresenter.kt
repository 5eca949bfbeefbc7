/*
 * Lets the user replace or remove their profile avatar and uploads the result. A dialog choice
 * goes through checkCameraPermissions, which asks for the runtime permission if needed and then
 * opens the camera or gallery. The host fragment must forward onRequestPermissionsResult and
 * onActivityResult here, matching request codes 98/99 and 100/102. The picked image becomes
 * fileUri and the stored avatar, and the save button is enabled. updateImage then sends fileUri to
 * the server and reloads the user, so fileUri, currentPhotoPath and isDefaultAvatar are the state
 * shared across these calls.
 */
package com.renlenor.mybuilder.features.profile

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.data.remote.users.CheckResult
import com.renlenor.mybuilder.extensions.getCircularBitmap
import com.renlenor.mybuilder.features.account_settings.presenters.UserContactInformationPresenter
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.ui.DialogFactory
import com.renlenor.mybuilder.utils.Utils
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AvatarPresenter(val UIAvatarHandler: UIAvatarHandler) {

    /**
     * Content type for the multipart upload in updateImage; MediaType.parse returns null for a
     * string it cannot parse, hence the nullable type.
     */
    private val MEDIA_TYPE: MediaType? = MediaType.parse("image/*")

    /**
     * Taken once from the handler at construction; every dialog, toast, permission request and
     * activity launch goes through this fragment.
     */
    private var baseFragment: BaseFragment = UIAvatarHandler.baseFragment

    /**
     * The image to upload. It is set by a camera or gallery result or by delete, and cleared to
     * null after a successful edit. updateImage dereferences it with !!, so it must be set before
     * that call.
     */
    var fileUri: Uri? = null

    private var photoUri: Uri? = null
    /**
     * Written only by createImageFile before the camera starts, and read when request 100 returns;
     * the isInitialized check guards the case where it was never written.
     */
    private lateinit var currentPhotoPath: String

    /**
     * True after delete, false after a new photo is taken or picked.
     */
    var isDefaultAvatar: Boolean = false

    /**
     * Positive opens the camera and neutral opens the gallery; both first pass through the
     * permission check with the permission each needs.
     */
    fun showTakeOrUploadPhotoDialog() {
        DialogFactory.showTakeOrUploadPhoto(baseFragment.activity, DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // take
                    checkCameraPermissions(Manifest.permission.CAMERA)

                    dialog.dismiss()
                }
                DialogInterface.BUTTON_NEUTRAL -> {
                    // upload
                    checkCameraPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

                    dialog.dismiss()
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    // cancel
                    dialog.dismiss()
                }
            }
        }).show()
    }

    /**
     * Choose reopens the take/upload dialog; delete resets the preview to an icon built from the
     * display name and records an empty avatar.
     */
    fun showChooseOrDeletePhotoDialog() {
        DialogFactory.showChooseOrDeletePhoto(baseFragment.activity, DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // choose
                    showTakeOrUploadPhotoDialog()

                    dialog.dismiss()
                }
                DialogInterface.BUTTON_NEUTRAL -> {
                    // delete
                    isDefaultAvatar = true

                    UIAvatarHandler.avatarPreview.setImageDrawable(Utils.iconFromName(UserManager.getDisplayName()))

                    UserManager.setAvatar("")
                    fileUri = Uri.parse("")

                    // Deleting counts as a change, so saving becomes possible without picking a
                    // new image.
                    UIAvatarHandler.enableButton()

                    dialog.dismiss()
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    // cancel
                    dialog.dismiss()
                }
            }
        }).show()
    }

    /**
     * Handles both camera and storage permissions. If granted, it launches the matching picker at
     * once. Otherwise it requests the permission with code 99 for camera or 98 for anything else.
     * onRequestPermissionsResult calls back here on a grant, and the check then succeeds.
     */
    fun checkCameraPermissions(permission: String) {
        val result = ContextCompat.checkSelfPermission(baseFragment.activity!!.applicationContext, permission)
        // Compared ignoring case; any permission other than CAMERA is treated as the gallery path.
        val isCameraPerms = permission.equals(Manifest.permission.CAMERA, true)

        if (result == PackageManager.PERMISSION_GRANTED) {
            if (isCameraPerms) {
                initCamera()
            } else {
                initPhotos()
            }
        } else {
            // show explanation why they should add this permission
            if (baseFragment.shouldShowRequestPermissionRationale(permission)) {

                val stringExplanation: String
                if (isCameraPerms)
                    stringExplanation = LocalizationManager.translate(baseFragment.getString(R.string.permission_camera_explanation))
                else
                    stringExplanation = LocalizationManager.translate(baseFragment.getString(R.string.permission_photo_explanation))

                val builder = AlertDialog.Builder(baseFragment.activity)

                // The dialog's only button issues the actual request, so the system prompt appears
                // only after the user acknowledges the explanation.
                builder.setNeutralButton(LocalizationManager.translate(baseFragment.getString(R.string.okay)), object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        baseFragment.requestPermissions(arrayOf(permission), if (isCameraPerms) 99 else 98)
                        dialog!!.dismiss()
                    }
                })
                val dialog = builder.create()
                dialog.setMessage(stringExplanation)
                dialog.setTitle(LocalizationManager.translate(baseFragment.getString(R.string.permissions_required)))
                dialog.show()

            } else {
                baseFragment.requestPermissions(arrayOf(permission), if (isCameraPerms) 99 else 98)
            }
        }
    }

    /**
     * Starts the camera with EXTRA_OUTPUT so the full photo is written to a file created
     * beforehand, whose path is kept for the result handler.
     */
    private fun initCamera() {

        // intent for the camera app
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // ensure there is an app to provide the camera
        if (takePictureIntent.resolveActivity(baseFragment.activity!!.packageManager) != null) {
            // create the file where the photo will be saved
            var photoFile: File? = null
            try {
                // If the file cannot be created, photoFile stays null and the else branch shows
                // the error toast instead of starting the camera.
                photoFile = createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            if (photoFile != null) {
                // get a URI from the FileProvider
                photoUri = FileProvider.getUriForFile(baseFragment.activity!!,
                        baseFragment.getString(R.string.fileprovider),
                        photoFile)

                // add the photoURI to an intent extra; this tells the camera where to save its picture
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // Code 100 is matched by the camera branch of onActivityResult.
                baseFragment.startActivityForResult(takePictureIntent, 100)
            } else {
                Toast.makeText(baseFragment.activity, LocalizationManager.translate(baseFragment.getString(R.string.error)), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(baseFragment.activity, LocalizationManager.translate(baseFragment.getString(R.string.error)), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a name prefix from "JPEG_", a second-resolution timestamp and "_"; createTempFile
     * adds unique characters and ".jpg", so two shots in the same second still get distinct files.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"

        // App-specific pictures directory on external storage; if this is null,
        // File.createTempFile falls back to the default temporary directory.
        val storageDir = baseFragment.activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)

        // remember the path; the result handler reads the photo from it
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Opens a picker over external images; code 102 is matched by the gallery branch of
     * onActivityResult.
     */
    private fun initPhotos() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        if (photoPickerIntent.resolveActivity(baseFragment.activity!!.packageManager) != null) {
            // bring up gallery to select a photo
            baseFragment.startActivityForResult(photoPickerIntent, 102)
        } else {
            Toast.makeText(baseFragment.activity, LocalizationManager.translate(baseFragment.getString(R.string.error)), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only codes 98 and 99 are handled. A grant re-runs the permission check, which now launches
     * the picker. A denial or a cancelled request with empty arrays does nothing.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {

            99 -> {
                // if request is canceled, result arrays empty
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    checkCameraPermissions(Manifest.permission.CAMERA)
                }
            }

            98 -> {
                // if request is canceled, result arrays empty
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    checkCameraPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }

        }
    }

    /**
     * For code 100, it reads the photo from currentPhotoPath, rotates, crops and resizes it, saves
     * a copy via getImageUri and shows a circular preview. For code 102, it decodes the picked
     * image, previews it and saves a copy. Either copy's URI becomes fileUri and the stored
     * avatar.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {

            100 -> {
                if (resultCode == RESULT_OK) {
                    // Without the saved path, the photo cannot be located, so it returns before
                    // touching the button state.
                    if (!::currentPhotoPath.isInitialized) {
                        Toast.makeText(baseFragment.activity, LocalizationManager.translate(baseFragment.getString(R.string.error)), Toast.LENGTH_SHORT).show()
                        return
                    }

                    // rotate it
                    val rotatedBitmap = Utils.rotateBitmap(currentPhotoPath)
                    val newCroppedResizedBitmap = Utils.cropAndResize(rotatedBitmap)
                    val rotatedTempUri = Utils.getImageUri(baseFragment.activity!!, newCroppedResizedBitmap!!)

                    // display it
                    UIAvatarHandler.avatarPreview.setImageBitmap(newCroppedResizedBitmap.getCircularBitmap())

                    // store its new location
                    UserManager.setAvatar(rotatedTempUri.toString())
                    fileUri = rotatedTempUri

                    isDefaultAvatar = false

                }
            }

            // from gallery
            102 -> if (resultCode == RESULT_OK) {
                try {
                    val imageUri = data!!.data
                    val newCustomBitmap: Bitmap?

                    newCustomBitmap = baseFragment.getBitmapFromUri(imageUri)

                    // A null bitmap, like the IOException below, returns early, so the button
                    // state stays as it was.
                    if (newCustomBitmap == null) {
                        return
                    }

                    UIAvatarHandler.avatarPreview.setImageBitmap(newCustomBitmap.getCircularBitmap())

                    // store its new location
                    val tempUri = Utils.getImageUri(baseFragment.activity!!, newCustomBitmap)
                    UserManager.setAvatar(tempUri.toString())
                    fileUri = tempUri

                    isDefaultAvatar = false
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }

            }
        }

        // update the save button status
        UIAvatarHandler.enableButton(resultCode == RESULT_OK)
    }

    /**
     * First evicts the current avatar URL from Picasso's cache so the next load fetches fresh
     * data. If fileUri names an existing file, it uploads it as a multipart image; otherwise it
     * sends photo set to empty. On success it fetches the user again.
     */
    fun updateImage() {
        Picasso.get().invalidate(UserManager.getAvatarHttp())

        val file = File(fileUri!!.path)

        var picturePart: MultipartBody.Part? = null

        if (file.exists()) {
            val fileBody = RequestBody.create(MEDIA_TYPE, file)

            // Field name and file name are fixed regardless of the image's real format; the body
            // uses MEDIA_TYPE.
            picturePart = MultipartBody.Part.createFormData(
                    "profile_image_file",
                    "profile_image.png",
                    fileBody)
        }

        val editUserObservable: Observable<RequestStatus>

        if (picturePart != null) {
            editUserObservable = App.getApiManager().apiService.editUser(picturePart)
        } else {
            val parts = HashMap<String, String>()
            parts["photo"] = ""
            editUserObservable = App.getApiManager().apiService.editUser(parts)
        }

        editUserObservable
                .flatMap { requestStatus ->
                    if (requestStatus.requestSuccess != null) {
                        fileUri = null
                    } else {
                        return@flatMap Observable.error<CheckResult>(Throwable(LocalizationManager.translate(baseFragment.getString(R.string.error))))
                    }

                    // Chained so the refreshed user is fetched only after the edit succeeds.
                    App.getApiManager().apiService.getUser()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<CheckResult>() {
                    override fun onNext(checkResult: CheckResult) {
                        if (checkResult.success != null) {
                            // A response without success is silently ignored, but onComplete still
                            // runs.
                            UserContactInformationPresenter.applyUserUpdates(checkResult.success!!.user)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.message?.let { UIAvatarHandler.showError(it) }
                        e.printStackTrace()
                    }

                    // Runs only when the whole chain finishes without error: the avatar is
                    // reloaded through the fragment and the success view is shown.
                    override fun onComplete() {
                        baseFragment.initAvatarPhoto(UIAvatarHandler.avatarPreview)
                        UIAvatarHandler.showUserUpdateSuccessView()
                    }
                })
    }

}
