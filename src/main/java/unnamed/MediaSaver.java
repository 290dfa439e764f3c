package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class MediaSaver {
    private final static String logTag = StringDecoder.decode("");
    private static void moveToUri(Context context, ContentResolver res, File src, Uri uri) throws IOException{
        if (Build.VERSION.SDK_INT >= 29 && context.getApplicationInfo().targetSdkVersion >=29) {

                OutputStream ost =  res.openOutputStream(uri);
                Files.copy(src.toPath(),ost);
                ost.close();
                src.delete();
        }

    }

    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        if(bitmap==null)
            return false;
        if(Build.VERSION.SDK_INT < 29) {
            return saveBitmapLegacy(context,bitmap);
        }else{
            return saveBitmapScoped(context,bitmap);
        }
    }
    private static boolean saveBitmapLegacy(Context context,Bitmap bitmap) {
        File extStoreDir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        File parent = new File(extStoreDir, context.getPackageName());
        File file = new File(parent, System.currentTimeMillis() + StringDecoder.decode(""));
        OutputStream os = null;
        boolean res = false;
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            os = new BufferedOutputStream(new FileOutputStream(file));
            res = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //noinspection all
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{StringDecoder.decode("")}, (s, uri) -> Log.d(logTag,StringDecoder.decode("") + s + " " + uri));
        return res;
    }


    public static boolean saveVideo(Context context,String path) {
        Log.d(logTag,StringDecoder.decode("") + path+StringDecoder.decode(""));
        if(Build.VERSION.SDK_INT < 29) {
            return saveVideoLegacy(context,path);
        }else{
            return saveVideoScoped(context,path);
        }
    }

    private static boolean saveVideoLegacy(Context context, String path) {
        File extStoreDir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        File srcFile = new File(path);
        File parent = new File(extStoreDir, context.getPackageName());
        File file = new File(parent, srcFile.getName());
        FileInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new FileInputStream(srcFile);
            file.getParentFile().mkdirs();
            out = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[1024];
            int len;
            while((len = in.read(buffer)) > 0){
                out.write(buffer, 0, len);
            }
            //noinspection all
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{StringDecoder.decode("")}, (s, uri) -> Log.d(logTag,StringDecoder.decode("") + s + " " + uri));
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static ContentValues buildMediaValues(Context context,File file,long time){
        ContentValues args = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String parent = Environment.DIRECTORY_DCIM;
            String extraPath = parent + File.separator+context.getPackageName();
            args.put(StringDecoder.decode(""), extraPath);
        }
        args.put(StringDecoder.decode(""),file.getName());
        args.put(StringDecoder.decode(""), file.getName());
        args.put(StringDecoder.decode(""), StringDecoder.decode(""));
        args.put(StringDecoder.decode(""),time);
        args.put(StringDecoder.decode(""),time);
        args.put(StringDecoder.decode(""),time);
        args.put(StringDecoder.decode(""),file.length());
        return args;

    }

    public static boolean saveImageFromPath(Context context,String path) {
        Log.d(logTag,StringDecoder.decode("") + path+StringDecoder.decode(""));
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            return saveBitmap(context,bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static boolean saveBitmapScoped(Context context,Bitmap bitmap) {

        Uri srcUri = Environment.getExternalStorageState().equals(StringDecoder.decode("")) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        ContentValues contentValues = createPendingValues(context);
        Uri uri = context.getContentResolver().insert(srcUri, contentValues);
        if (uri == null) {
            return false;
        }
        OutputStream outputStream = null;
        try {
            outputStream = context.getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            contentValues.clear();
            contentValues.put(StringDecoder.decode(""), 0);
            context.getContentResolver().update(uri, contentValues, null, null);
            return true;
        } catch (Exception e) {
            context.getContentResolver().delete(uri, null, null);
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static ContentValues createPendingValues(Context context) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), System.currentTimeMillis() + StringDecoder.decode(""));
        contentValues.put(StringDecoder.decode(""), StringDecoder.decode(""));
        contentValues.put(StringDecoder.decode(""), Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        // Marked pending until the content has been written
        contentValues.put(StringDecoder.decode(""), 1);
        contentValues.put(StringDecoder.decode(""),System.currentTimeMillis());
        contentValues.put(StringDecoder.decode(""),System.currentTimeMillis());
        contentValues.put(StringDecoder.decode(""),System.currentTimeMillis());

        return contentValues;
    }






    private static boolean saveVideoScoped(Context context,String path) {

        try {
        ContentResolver resolver = context.getContentResolver();
            File src = new File(path);
        Uri src2 = Environment.getExternalStorageState().equals(StringDecoder.decode("")) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI;
            ContentValues contentValues = buildMediaValues(context,src,System.currentTimeMillis());
            Uri uri = resolver.insert(src2, contentValues);
            moveToUri(context,resolver,src,uri);
            contentValues.clear();
            contentValues.put(StringDecoder.decode(""), 0);
            context.getContentResolver().update(uri, contentValues, null, null);
            context.sendBroadcast(new Intent(StringDecoder.decode(""), uri));
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
