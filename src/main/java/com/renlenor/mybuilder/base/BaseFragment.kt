/*
 * Shared base for the app's fragments: it styles and installs a toolbar found in a given view,
 * hides the soft keyboard, turns toolbar home clicks into back presses, fills an avatar image,
 * shows an SSL warning as a notification and reports each resume to Firebase Analytics. Keyboard
 * visibility comes from a global layout listener on the first child of the activity's content
 * view. setKeyboardListener stores the callback and attaches or detaches that listener, which
 * calls back only when the open or closed state flips. Several helpers go through the hosting
 * activity and do nothing when it is null.
 */
package com.renlenor.mybuilder.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.extensions.getCircularBitmap
import com.renlenor.mybuilder.features.app_launch.interfaces.OnKeyboardVisibilityListener
import com.renlenor.mybuilder.features.top_notifications.NotificationManager
import com.renlenor.mybuilder.interfaces.OnBackPressListener
import com.renlenor.mybuilder.utils.ErrorType
import com.renlenor.mybuilder.utils.Utils
import com.renlenor.mybuilder.utils.transformation.CircleTransform
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.io.IOException
import com.renlenor.teamneolife.R

abstract class BaseFragment: Fragment(), OnBackPressListener {

    private var mListener: OnKeyboardVisibilityListener? = null

    /**
     * Only the focused view's window token is used, so with nothing focused or no input method
     * service this does nothing; HIDE_NOT_ALWAYS leaves a keyboard the user forced open.
     */
    open fun hideKeyboard() {
        val view = activity?.currentFocus
        if (view != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?:
                    return
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Hands the press to a BackPressImpl built around this fragment and returns its answer
     * unchanged.
     */
    override fun onBackPressed(): Boolean {
        return BackPressImpl(this).onBackPressed()
    }

    /**
     * The toolbar's home/up button becomes an activity back press and counts as handled; every
     * other item gets the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item?.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // -123 as textColor means "not set": black toolbars then get a white title
    @JvmOverloads
    protected open fun updateMenu(view: View?, title: String = "",
                                  drawable: Int = -1, color: Int = Color.WHITE,
                                  textColor: Int = -123) {
        // A null view, or a layout without main_toolbar, leaves everything unchanged.
        val toolbar = view?.findViewById<Toolbar>(R.id.main_toolbar)
        if (toolbar != null) {
            toolbar.setBackgroundColor(color)
            toolbar.title = title
            // For example, a black background with textColor left unset gives a white title, while
            // any other background keeps the toolbar's current title color.
            if (textColor != -123) {
                toolbar.setTitleTextColor(textColor)
            } else if (color == Color.BLACK) {
                toolbar.setTitleTextColor(Color.WHITE)
            }
            if (drawable != -1) {
                toolbar.setNavigationIcon(drawable)
            }
            // The tint runs whether or not a new icon was set, so an icon from the layout also
            // takes the accent; Color.parseColor throws IllegalArgumentException on a string it
            // cannot parse.
            toolbar.navigationIcon?.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)

            if (activity is AppCompatActivity) {
                (activity as AppCompatActivity).setSupportActionBar(toolbar)
            }
        }
    }

    /**
     * Stores the callback first, then attaches the shared layout listener, or detaches it when the
     * callback is null; with no activity, only the callback is stored.
     */
    fun setKeyboardListener(listener: OnKeyboardVisibilityListener?){
        val root = (activity?.findViewById(android.R.id.content) as ViewGroup?)?.getChildAt(0)
        mListener = listener
        if (mListener == null) {
            root?.viewTreeObserver?.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        } else {
            root?.viewTreeObserver?.addOnGlobalLayoutListener(mGlobalLayoutListener)
        }
    }

    private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener{
        private val DefaultKeyboardDP = 100
        private val EstimatedKeyboardDP = DefaultKeyboardDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0

        private val r = Rect()
        // Starts closed, so a first layout with the keyboard hidden sends no callback.
        private var wasOpened = false

        override fun onGlobalLayout() {
            // Layout passes can still arrive after the fragment detaches; nothing is measured
            // then.
            activity ?: return
            val root = (activity?.findViewById(android.R.id.content) as ViewGroup).getChildAt(0)
            // At a density of 2.0, the 148 dp threshold on API 21+ becomes 296 px; with a root
            // 1920 px tall and a visible frame 1100 px tall, the difference is 820 px, so the
            // keyboard counts as open.
            val estimatedKeyboardHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    EstimatedKeyboardDP.toFloat(), root.resources.displayMetrics).toInt()
            root.getWindowVisibleDisplayFrame(r)
            val heightDiff = root.rootView.height - (r.bottom - r.top)
            val isOpen = heightDiff >= estimatedKeyboardHeight
            // Layout passes fire often, so only a change between open and closed reaches the
            // callback.
            if (isOpen == wasOpened) return
            wasOpened = isOpen
            mListener?.onVisibilityChanged(isOpen)
        }
    }

    /** The user's avatar, round: the uploaded one, else the photo picked on this device, else the initials. */
    fun initAvatarPhoto(imageView: ImageView) {
        val avatar = UserManager.getAvatar(imageView.context.packageName)
        if (Utils.isValidString(UserManager.getAvatarHttps())) {
            // Both caches are skipped, so each call fetches the image again; the placeholder shows
            // until the image arrives.
            Picasso.get().load(UserManager.getAvatarHttps()).fit().centerInside().transform(CircleTransform())
                    .placeholder(R.drawable.ic_round_contact).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE).into(imageView)
        } else if (avatar != null) {
            // When no bitmap comes back, the view keeps its current image; an IOException from
            // reading the file reaches the caller.
            getBitmapFromUri(Uri.parse(avatar))?.let { imageView.setImageBitmap(it.getCircularBitmap()) }
        } else {
            imageView.setImageDrawable(Utils.iconFromName(UserManager.getDisplayName()))
        }
    }

    /** A picked photo, turned upright, cropped square and resized. */
    @Throws(IOException::class)
    open fun getBitmapFromUri(uri: Uri?): Bitmap? =
            Utils.cropAndResize(Utils.rotateBitmap(Utils.getRealPathFromURI(activity, uri)))

    open fun showError(errorType: ErrorType) {

        // Only SSL security errors reach the user; every other type is just logged. The fragment
        // must be attached, because context!! throws otherwise.
        if (errorType == ErrorType.SECURITY_SSL) {
            val content = LocalizationManager.translate(context!!.getString(com.renlenor.mybuilder.R.string.app_name)) + " " +
                    LocalizationManager.translate(context!!.getString(com.renlenor.mybuilder.R.string.security_certificate))

            NotificationManager.notify(context!!, 1,
                LocalizationManager.translate(context!!.getString(com.renlenor.mybuilder.R.string.security_warning)),
                LocalizationManager.translate(content))

        } else Log.e("BaseFragment","errorType:"+errorType)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen records this fragment again.
        recordScreenName()
    }

    private fun recordScreenName() {
        // The class's simple name serves as both the screen name and the class override, and
        // nothing is sent unless the application is App.
        if (isAdded) {
            if (activity?.application is App) {
                (activity?.application as App).firebaseAnalytics.setCurrentScreen(
                    activity!!,
                    javaClass.simpleName,
                    javaClass.simpleName
                )
            }
        }
    }

}
