/*
 * Static helpers shared across the app: they read the signed-in user's fields from the first
 * stored UserBean row, turn picker and camera uris into file paths, check form input against
 * regular expressions, and open files, dialogs and an image preview. The uri helpers work as a
 * chain: getPathFromUri dispatches on the uri's authority and scheme, getDataColumn runs the
 * content query, and getPathFallback copies the content into the cache when no path comes back.
 * createImageUri, getPathFromUri and openFile all use the same FileProvider authority, so a change
 * to it must be made in all three. previewImages writes to the image-preview library's shared
 * singleton configuration on every call.
 */
package app.image;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.util.StringFormatter;
import cc.shinichi.library.view.ImagePreviewActivity;

import com.jw.smartcloud.app.MyApp;
import com.jw.smartcloud.bean.UserBean;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.litepal.crud.DataSupport;

public class AppUtils {
    
    /**
     * Both strings are parsed with the pattern below, and the result is end minus start in
     * milliseconds. An empty string, an unparsable string or an end before the start all give 0.
     * For example, an end one second after the start gives 1000, and an end one second before it
     * gives -1000, which is clamped to 0.
     */
    public static long getTimeDifference(String startTimeStr, String endTimeStr) {
        try {
            if (!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
                // A new formatter is built on each call, so concurrent callers never share a
                // SimpleDateFormat.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                long startTime = (sdf.parse(startTimeStr)).getTime();
                long endTime = (sdf.parse(endTimeStr)).getTime();
                long timeDifference = endTime - startTime;
                return timeDifference < 0 ? 0 : timeDifference;
            } else {
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }
    /**
     * This and the other current* getters each run a fresh database query for the first UserBean
     * row. They return "" only when no row is stored; otherwise they return whatever the getter
     * holds.
     */
    public static String currentAccountId() {
        UserBean user = DataSupport.findFirst(UserBean.class);
        if (user == null) {
            return "";
        }
        return user.getAccountId();
    }
    
    public static String currentAccountName() {
        UserBean user = DataSupport.findFirst(UserBean.class);
        if (user == null) {
            return "";
        }
        return user.getAccountName();
    }
    
    public static String currentAvatar() {
        UserBean user = DataSupport.findFirst(UserBean.class);
        if (user == null) {
            return "";
        }
        return user.getAvatar();
    }
    
    /**
     * The query uses the given selection with no arguments. The method returns the data column of
     * the first row, or null when the cursor is null or has no rows.
     */
    public static String getDataColumn(Context context, Uri uri, String selection) {
        String path = null;
        String[] projection = null;
        // A null projection asks for every column, so the DATA column can be looked up by name
        // below.
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                try {
                    // If the DATA column is absent, getColumnIndex gives -1 and getString throws.
                    // The catch then reads column 0 instead.
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                } catch (Exception e) {
                    path = cursor.getString(0);
                }
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }
    
    public static String currentInsId() {
        UserBean user = DataSupport.findFirst(UserBean.class);
        if (user == null) {
            return "";
        }
        return user.getInsId();
    }
    
    public static String currentMainInsId() {
        UserBean user = DataSupport.findFirst(UserBean.class);
        if (user == null) {
            return "";
        }
        return user.getMainInsId();
    }
    
    public static String currentMainInsName() {
        UserBean user = DataSupport.findFirst(UserBean.class);
        if (user == null) {
            return "";
        }
        return user.getMainInsName();
    }
    
    /**
     * Builds the target for a camera capture inside the app's storage directory, creating parent
     * directories as needed.
     */
    public static Uri createImageUri(Context context, String fileName) {
        Uri imageFileUri;
        if (TextUtils.isEmpty(fileName)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            // With no name given, the name comes from the current local time, such as IMG_
            // followed by yyyyMMdd_HHmmss and .jpg.
            fileName = String.format(Locale.getDefault(), "IMG_%s.jpg", sdf.format(System.currentTimeMillis()));
        }
        
        File cameraFile = new File(BindingAdapters.getStorageDir(context), fileName);
        File dir = cameraFile.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Any existing file with that name is deleted first, so the capture writes a fresh file.
        if (cameraFile.exists()) {
            cameraFile.delete();
        }
        
        if (Build.VERSION.SDK_INT >= 24) {
            imageFileUri = FileProvider.getUriForFile(context, String.valueOf("com.jw.smartcloud.fileProvider"), cameraFile);
        } else {
            imageFileUri = Uri.fromFile(cameraFile);
        }
        
        return imageFileUri;
    }
    
    public static String getToken() {
        // Looks up the "token" key through BindingAdapters.getString with the application context,
        // defaulting to "".
        return BindingAdapters.getString(MyApp.appContext, "token", "");
    }
    
    public static String currentUuid() {
        UserBean user = DataSupport.findFirst(UserBean.class);
        if (user == null) {
            return "";
        }
        return user.getUuid();
    }
    
    /**
     * Resolves a path by source. Media documents are looked up in the images table by id, download
     * documents through the public downloads uri, and this app's FileProvider uris are joined to
     * the storage directory. Other content uris are queried directly, and file uris use their own
     * path. Any other case returns null, and getPathFallback can be used then.
     */
    @TargetApi(19)
    public static String getPathFromUri(Context context, Uri imageUri) {
        String filePath = null;
        String uriAuthority;
        if (DocumentsContract.isDocumentUri(context, imageUri)) {
            uriAuthority = DocumentsContract.getDocumentId(imageUri);
            String imgId;
            Uri contentUri;
            if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                // A media document id has the form type:id, so the part after the colon is the row
                // id.
                imgId = uriAuthority.split(":")[1];
                // Builds a selection such as _id=42 against the external images table.
                String selection = StringFormatter.concat("_id=", imgId);
                filePath = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(imageUri.getAuthority())) {
                //下载类型的action
                imgId = "content://downloads/public_downloads";
                Uri contentUriPrefixUri = Uri.parse(imgId);
                // A downloads document id that is not a plain number leaves the path null.
                try {
                    // The whole document id is taken as a number and appended, so an id of 7 gives
                    // public_downloads/7.
                    contentUri = ContentUris.withAppendedId(contentUriPrefixUri, Long.valueOf(uriAuthority));
                    filePath = getDataColumn(context, contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            String authority;
            if ("content".equalsIgnoreCase(imageUri.getScheme())) {
                if (imageUri.getAuthority().contains("com.jw.smartcloud.fileProvider")) {
                    authority = getDataColumn(context, imageUri, null);
                    // The queried value is appended directly to the storage directory path with no
                    // separator added, so it must begin with one.
                    filePath = BindingAdapters.getStorageDir(context) + authority;
                } else {
                    filePath = getDataColumn(context, imageUri, null);
                }
            } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
                // A file uri already carries the path.
                filePath = imageUri.getPath();
            }
        }
        return filePath;
    }
    
    /**
     * For uris that getPathFromUri cannot turn into a readable file, such as documents from the
     * system picker: the content is copied into the cache directory under its display name, and
     * the copy's path is returned. null when the content cannot be read.
     */
    public static String getPathFallback(Uri uri, Context context) {
        String fileName = null;
        // Only the display name is asked for, so column 0 holds it.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                fileName = cursor.getString(0);
            }
            cursor.close();
        }
        if (TextUtils.isEmpty(fileName)) {
            // Without a display name, the last path segment of the uri is used instead.
            fileName = uri.getLastPathSegment();
        }
        // getName strips any directory part from the name, so the copy always lands directly in
        // the cache directory. It overwrites an earlier copy that has the same name.
        File file = new File(context.getCacheDir(), new File(fileName).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // The content is streamed in 8 KB chunks until read returns -1. Both streams are
            // closed by try-with-resources.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
    
    /**
     * Hides the soft keyboard for the focused view. Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
     * If no view has focus, getCurrentFocus returns null, and the resulting exception is swallowed
     * along with any other.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
            }
        } catch (Exception ignored) {
        }
    }
    
    /**
     * Checks the shape only, not the check digit. For example, a 15-digit string starting with 0
     * fails.
     */
    public static boolean isIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        } else {
            // The first digit is 1-9, followed by 14 digits (15 in all) or by 16 digits and a check
            // digit or X (18 in all).
            String regex = "^([1-9]{1})(\\d{14}|\\d{16}[0-9Xx])$";
            return Pattern.matches(regex, idCard);
        }
    }
    
    public static boolean isChinese(String Chinese) {
        if (TextUtils.isEmpty(Chinese)) {
            return false;
        } else {
            // Every character must lie in the CJK unified ideograph range or the compatibility
            // ideograph range. Digits, spaces and punctuation fail.
            String regex = "^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$";
            return Pattern.matches(regex, Chinese);
        }
    }
    
    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        } else {
            String regex = "^\\w(?:[-.][A-Za-z0-9])*\\w(?:[-.][A-Za-z0-9])*\\w(?:\\w|[-.][A-Za-z0-9])*@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*$";
            return Pattern.matches(regex, email);
        }
    }
    
    public static boolean isLetters(String Letters) {
        if (TextUtils.isEmpty(Letters)) {
            return false;
        } else {
            String regex = "^[A-Za-z]+$";
            return Pattern.matches(regex, Letters);
        }
    }
    
    public static boolean isIdNumber(String idNumber) {
        if (TextUtils.isEmpty(idNumber)) {
            return false;
        } else if (idNumber.length() == 18) {
            // The 18 characters are: a six-digit region starting 1-9, a year 18xx to 20xx, a month
            // 01-12, a day (01-09, 10-29 with no x9 overlap gaps, 30 or 31), three digits, and a
            // digit or X. The day is not checked against the month.
            String regex = "^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";
            return Pattern.matches(regex, idNumber);
        } else if (idNumber.length() == 15) {
            String regex = "^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}$";
            return Pattern.matches(regex, idNumber);
        } else {
            return false;
        }
    }
    
    public static boolean isDigitsOnly(String Digits) {
        if (TextUtils.isEmpty(Digits)) {
            return false;
        } else {
            // The * would also accept an empty string, but the empty check above returns false
            // first.
            String regex = "^[0-9]*$";
            return Pattern.matches(regex, Digits);
        }
    }
    
    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        } else {
            // Exactly 11 digits with a leading 1.
            String regex = "^1[0-9]{10}$";
            return Pattern.matches(regex, phoneNumber);
        }
    }
    
    /**
     * Validator 1 ("数字"). The same rule as isDigitsOnly, which the other form screens use.
     */
    public static boolean isNumber(String number) {
        return isDigitsOnly(number);
    }

    /**
     * Validator 2 ("字母"). The same rule as isLetters.
     */
    public static boolean isLetter(String letter) {
        return isLetters(letter);
    }

    /**
     * Validator 6 ("手机"). The same rule as isPhoneNumber.
     */
    public static boolean isMobile(String mobile) {
        return isPhoneNumber(mobile);
    }

    public static boolean isBankCard(String bankCard) {
        if (TextUtils.isEmpty(bankCard)) {
            return false;
        } else {
            // 15 to 19 digits, the first being 1-9.
            String regex = "^[1-9]\\d{14,18}$";
            return Pattern.matches(regex, bankCard);
        }
    }
    
    public static boolean isPositiveInteger(String Integer) {
        if (TextUtils.isEmpty(Integer)) {
            return false;
        } else {
            // Leading zeros are rejected, so "0" and "007" both fail while "70" passes.
            String regex = "^[1-9]\\d*$";
            return Pattern.matches(regex, Integer);
        }
    }
    
    /**
     * Opens the file in another app, choosing a MIME type from the extension. Unknown extensions,
     * or a start that throws because no app can handle the type, both end in a toast that shows
     * the path.
     */
    public static void openFile(File file, Context context) {
        Uri uri;
        String path = file.getAbsolutePath();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from a non-Activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        
        if (Build.VERSION.SDK_INT >= 24) {
            // The read grant lets the receiving app open the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "com.jw.smartcloud.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // The extension is the text after the last '.' in the absolute path, matched
        // with contains() in this order, so the first type it contains wins; for example "docx"
        // already contains "doc".
        if (path.substring(path.lastIndexOf(".") + 1).contains("doc")) {
            intent.setDataAndType(uri, "application/msword");
        } else if (path.substring(path.lastIndexOf(".") + 1).contains("docx")) {
            intent.setDataAndType(uri, "application/msword");
        } else if (path.substring(path.lastIndexOf(".") + 1).contains("xls")) {
            intent.setDataAndType(uri, "application/msexcel");
        } else if (path.substring(path.lastIndexOf(".") + 1).contains("xlsx")) {
            intent.setDataAndType(uri, "application/msexcel");
        } else if (path.substring(path.lastIndexOf(".") + 1).contains("jpg")) {
            intent.setDataAndType(uri, "image/*");
        } else if (path.substring(path.lastIndexOf(".") + 1).contains("jpeg")) {
            intent.setDataAndType(uri, "image/*");
        } else if (path.substring(path.lastIndexOf(".") + 1).contains("png")) {
            intent.setDataAndType(uri, "image/*");
        } else if (path.substring(path.lastIndexOf(".") + 1).contains("pdf")) {
            intent.setDataAndType(uri, "application/pdf");
        } else if (path.substring(path.lastIndexOf(".") + 1).contains("bmp")) {
            intent.setDataAndType(uri, "image/*");
        } else if (path.substring(path.lastIndexOf(".") + 1).contains("mp4")) {
            intent.setDataAndType(uri, "video/*");
        } else {
            // A path with no '.' makes lastIndexOf return -1, so the whole path is tested by the
            // checks above. It falls through to this toast only if no listed type appears anywhere
            // in it.
            Toast.makeText(MyApp.appContext, "无法在应用中查看，请在文件夹中自行打开查看,路径为：" + path, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MyApp.appContext, "无法在应用中查看，请在文件夹中自行打开查看,路径为：" + path, Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * Shows a dialog whose positive button opens this app's system settings page. Neither the back
     * key nor an outside touch dismisses it, so the user has to pick a button.
     */
    public static void showPermissionDialog(Activity activity, String message) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("注意")
                .setMessage(message)
                .setPositiveButton("好，去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        // The settings screen is started with request code 105, so the caller's
                        // onActivityResult can recheck permissions when it returns.
                        activity.startActivityForResult(intent, 105);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        
    }
    
    /**
     * Fills the library's shared preview configuration and then starts the preview, with each url
     * used as both the original and the thumbnail. An empty list, or an index at or past the list
     * size, throws IllegalArgumentException.
     */
    public static void previewImages(Activity cActivity, List<String> imageUrlList, @IntRange(from = 0L) int index) {
        ImagePreview cImagePreviewConfig = ImagePreview.Holder.instance;
        cImagePreviewConfig.contextRef = new WeakReference<>(cActivity);
        cImagePreviewConfig.index = index;
        // The list is replaced on every call, so images from an earlier preview never carry over.
        cImagePreviewConfig.imageInfoList = new ArrayList<>();
        ImageInfo cImageInfo;
        for (int i = 0; i < imageUrlList.size(); i++) {
            cImageInfo = new ImageInfo();
            cImageInfo.originUrl = imageUrlList.get(i);
            cImageInfo.thumbnailUrl = imageUrlList.get(i);
            cImagePreviewConfig.imageInfoList.add(cImageInfo);
        }
        // Settings made here persist in the singleton for any later user of ImagePreview.
        cImagePreviewConfig.alwaysLoadOrigin = true;
        cImagePreviewConfig.showDownButton = true;
        cImagePreviewConfig.showCloseButton = false;
        // ignore repeated starts within 1.5 s
        if (System.currentTimeMillis() - cImagePreviewConfig.lastClickTime > 1500L) {
            // The reference was set above, so these checks pass as long as the passed Activity is
            // non-null.
            WeakReference<Context> contextRef = cImagePreviewConfig.contextRef;
            if (contextRef == null) {
                throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
            }
            Context context = contextRef.get();
            if (context == null) {
                throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
            }
            if (!(context instanceof Activity)) {
                throw new IllegalArgumentException("context must be a Activity!");
            }
            Activity activity = (Activity) context;
            // For a finishing or destroyed activity, nothing is started and the shared
            // configuration is reset instead.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                List<ImageInfo> imageInfoList = cImagePreviewConfig.imageInfoList;
                if (imageInfoList == null || imageInfoList.size() == 0) {
                    throw new IllegalArgumentException("Do you forget to call 'setImageInfoList(List<ImageInfo> imageInfoList)' ?");
                }
                // For example, 3 urls allow index 0 to 2, and an index of 3 throws.
                if (cImagePreviewConfig.index >= cImagePreviewConfig.imageInfoList.size()) {
                    throw new IllegalArgumentException("index out of range!");
                }
                // The time is stored before the start, so the 1.5 s window above is measured from
                // this call.
                cImagePreviewConfig.lastClickTime = System.currentTimeMillis();
                ImagePreviewActivity.h(context);
            } else {
                cImagePreviewConfig.reset();
            }
        }
    }
    
    
}
