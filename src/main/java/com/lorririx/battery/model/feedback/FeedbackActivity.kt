/*
 * Lets the user pick a feedback type, attach a photo and see the result of submitting. Each tab in
 * the flow layout comes from the feedback_tab string array, and clicking one stores its position
 * as the view model's type and calls notifySubmit. A fileDialog event first asks for storage
 * permission, then shows a sheet offering camera or gallery. The chosen image comes back through
 * onActivityResult, is resolved to a file path and is passed to the view model's upload. A
 * showSubmit event shows a success or error image, and on success the activity finishes after 1000
 * ms.
 */
package com.lorririx.battery.model.feedback

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.lorririx.battery.BR
import com.lorririx.battery.R
import com.lorririx.battery.adapter.MyFlowAdapter
import com.lorririx.battery.base.BaseActivity
import com.lorririx.battery.databinding.DialogPhotoBinding
import com.lorririx.battery.databinding.FeedbackActivityBinding
import com.lorririx.module_base.permission.PermissionUtil
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.view.SDialog
import me.jessyan.autosize.utils.AutoSizeUtils
import java.io.File
import java.io.IOException
import java.util.Arrays

class FeedbackActivity : BaseActivity<FeedbackActivityBinding, FeedbackViewModel>() {
    /**
     * CAMERA and CHOOSE_PHOTO are the request codes that onActivityResult uses to tell which flow
     * has returned.
     */
    companion object {
        const val CAMERA = 1
        const val CHOOSE_PHOTO = 2
        const val REQUEST_PICKER_AND_CROP = 3
    }

    /**
     * cemera sets both fields before launching the capture. path is read back when the CAMERA
     * result arrives, because the photo is written to that file and not returned in the result
     * Intent.
     */
    private var imageUri: Uri? = null
    private var path: String? = null
    override fun initParam() {
        super.initParam()
        viewModel = FeedbackViewModel()
    }

    override fun initData() {
        super.initData()
        viewModel!!.fileDialog.observe(this) {
            // The photo sheet appears only when both storage permissions are granted. Otherwise a
            // toast explains that the permission won't be asked again.
            PermissionUtil.checkAndRequest(application, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
                object : PermissionUtil.OnPermissionListener {
                    override fun granted() {
                        val dialog = DataBindingUtil.inflate<DialogPhotoBinding>(layoutInflater, R.layout.dialog_photo, null, false)
                        // The content is 375 dp wide and fills the height.
                        val layoutParams = ViewGroup.LayoutParams(AutoSizeUtils.dp2px(this@FeedbackActivity, 375f), ViewGroup.LayoutParams.MATCH_PARENT)
                        dialog.root.setLayoutParams(layoutParams)
                        val sDialog = SDialog.Builder(this@FeedbackActivity).setStyle(SDialog.DialogStyle.empty).setContentView(dialog.root).create()
                        val window = sDialog.window
                        // Clearing the decor padding and using a full-width, wrap-height window
                        // lets the sheet's content span the screen width.
                        window!!.decorView.setPadding(0, 0, 0, 0)
                        val lp = window.attributes
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                        window.attributes = lp
                        // Tapping the outer area or the cancel row only closes the sheet. The
                        // camera and gallery rows close it and then start their picker.
                        dialog.lay.setOnClickListener { sDialog.dismiss() }
                        dialog.layCancel.setOnClickListener { sDialog.dismiss() }
                        dialog.tvCamera.setOnClickListener {
                            sDialog.dismiss()
                            cemera()
                        }
                        dialog.tvGallery.setOnClickListener {
                            sDialog.dismiss()
                            openAlbum()
                        }
                        sDialog.show()
                    }

                    override fun denied(permission: Array<String?>?) {
                        this@FeedbackActivity.toast(R.string.permission_never_ask_again)
                    }
                })
        }

        viewModel!!.showSubmit.observe(this) { hasSubmit ->
            val progressDialog = SDialog(this, R.style.CustomProgressDialog)
            val layout: LinearLayout = LinearLayout(this)
            layout.setGravity(Gravity.CENTER)
            val imageView = ImageView(this)
            val language = LanguageUtil.getLanguage()
            // Any language string containing "zh" selects the _cn drawables, and every other
            // language gets the default pair.
            val successId = if (language.contains("zh")) R.drawable.ic_submit_success_cn else R.drawable.ic_submit_success
            val errorId = if (language.contains("zh")) R.drawable.ic_submit_error_cn else R.drawable.ic_submit_error
            LogUtil.error("FeedbackActivity", "initData 133\t: $language")
            imageView.setImageResource(if (hasSubmit) successId else errorId)
            imageView.setLayoutParams(
                ViewGroup.LayoutParams(
                    AutoSizeUtils.dp2px(this, 225f),
                    AutoSizeUtils.dp2px(this, 164f)
                )
            )
            layout.addView(imageView)
            progressDialog.addContentView(layout, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
            progressDialog.show()
            // Only a successful submit closes the screen, after 1000 ms. On failure the error
            // image stays on screen.
            if (hasSubmit) {
                viewModel!!.delay({ finish() }, 1000)
            }
        }

        val list: MutableList<String> = ArrayList()
        val titles = resources.getStringArray(R.array.feedback_tab)
        list.addAll(Arrays.asList(*titles))
        val adapter = MyFlowAdapter(this, list)
        // The click position is the index into feedback_tab, so the order of that array decides
        // which type value each tab submits.
        adapter.setItemClickListener { position, title, view ->
            LogUtil.error("FeedbackActivity", "initData 66\t: $position")
            viewModel!!.type = position
            viewModel!!.notifySubmit()
        }
        binding!!.f1.setAdapter(adapter)
        // The first tab is selected through post, so the change runs on a later pass of the UI
        // thread after the adapter has been set. The flow layout is then redrawn to show the
        // selection.
        binding!!.f1.post {
            adapter.setPosition(0)
            binding!!.f1.invalidate()
        }
    }

    fun cemera() {
        // The millisecond timestamp gives each capture its own file in the app's external "temp"
        // folder. Any file with that name is replaced by an empty one, and an IOException is only
        // printed.
        val outputImage = File(getExternalFilesDir("temp"), "temp_" + System.currentTimeMillis() + ".jpg")
        try {
            if (outputImage.exists()) {
                outputImage.delete()
            }
            outputImage.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Capture is launched only on Android N and above. The FileProvider authority, packageName
        // + ".fileprovider", has to match a provider this app declares, or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, packageName + ".fileprovider", outputImage)
            path = outputImage.absolutePath
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult(intent, CAMERA)
        }
    }

    fun openAlbum() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("image/*")
        startActivityForResult(intent, CHOOSE_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.error("EditActivity", "onActivityResult 99\t: $requestCode")
        // Other request codes and results that aren't RESULT_OK are ignored, so a cancelled
        // capture or pick uploads nothing.
        when (requestCode) {
            CAMERA -> if (resultCode == RESULT_OK) {
                upload(path!!)
            }
            CHOOSE_PHOTO -> if (resultCode == RESULT_OK) {
                if (data != null) {
                    val path = handImage(data)
                    // the picked image may come from a provider whose file path can't be resolved
                    if (path != null) {
                        upload(path)
                    }
                }
            }
        }
    }

    private fun upload(path: String) {
        this.viewModel!!.upload(path)
    }

    /**
     * Turns a picked image Uri into a file path through one of four routes: a media document, a
     * download document, a plain content Uri or a file Uri. Any other case returns null.
     */
    private fun handImage(data: Intent): String? {
        var imagePath: String? = null
        val uri = data.data
        if (DocumentsContract.isDocumentUri(this, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri!!.authority) {
                // For example, a document id of "image:42" splits to "42", which gives the
                // selection "_id=42" against the external images table.
                val id = docId.split(":").toTypedArray()[1]
                val sel = MediaStore.Images.Media._ID + "=" + id
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sel)
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // A numeric download document id is a public download row; any other id (such as
                // "msf:12" on recent releases) names no such row and gives no path.
                docId.toLongOrNull()?.let {
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it)
                    imagePath = getImagePath(contentUri, null)
                }
            }
        } else if ("content".equals(uri!!.scheme, ignoreCase = true)) {
            // A content Uri that is not a document Uri is queried as it is, with no selection.
            imagePath = getImagePath(uri, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // A file Uri already carries its path, so no query is needed.
            imagePath = uri.path
        }
        LogUtil.error("FeedbackActivity", "handImage 169\t: $imagePath")
        return imagePath
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query gives no cursor,
     * no rows or no such column.
     */
    private fun getImagePath(uri: Uri, selection: String?): String? {
        var path: String? = null
        val cursor = contentResolver.query(uri, null, selection, null, null)
        if (cursor != null) {
            val column = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (column != -1 && cursor.moveToFirst()) {
                path = cursor.getString(column)
            }
            cursor.close()
        }
        return path
    }

    override fun initLyaoutId(): Int {
        return R.layout.feedback_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
