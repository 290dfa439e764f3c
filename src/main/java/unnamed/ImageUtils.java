package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Collection of static methods for image manipulation.
 * 图片处理辅助类
 */
public class ImageUtils {
	
	public static final int MODE_TILE = 0;
	public static final int MODE_STRETCH = 1;
	public static final int MODE_CENTER = 2;
	
	private static final String TAG = StringDecoder.decode("");
	
	/**
	 * 通过 Uri 的 Authority 判断 Uri 是否来自外部存储文件。
	 * @param uri
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
		long startTime = System.currentTimeMillis();
		boolean result = StringDecoder.decode("").equals(uri.getAuthority());
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
		return result;
	}

	/**
	 * 通过 Uri 的 Authority 判断 Uri 是否为按 id 查找的文档。
	 * @param uri
	 */
	public static boolean isIdBasedDocument(Uri uri) {
		long startTime = System.currentTimeMillis();
		boolean result = StringDecoder.decode("").equals(uri.getAuthority());
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
		return result;
	}

	/**
	 * 通过 Uri 的 Authority 判断 Uri 是否来自媒体文件。
	 * @param uri
	 */
	public static boolean isMediaDocument(Uri uri) {
		long startTime = System.currentTimeMillis();
		boolean result = StringDecoder.decode("").equals(uri.getAuthority());
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
		return result;
	}

	/**
	 * 通过 Uri 的 Authority 判断 Uri 的路径是否直接取自最后一段。
	 * @param uri
	 */
	public static boolean isLastSegmentPathUri(Uri uri) {
		long startTime = System.currentTimeMillis();
		boolean result = StringDecoder.decode("").equals(uri.getAuthority());
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
		return result;
	}
	
	/**
	 * 通过 Context 以及 Uri Authority 查找文件。
	 * 兼容 4.4 之前后系统获取文件路径。
	 * @param context 用于获取 ContentResolver 实例
	 * @param uri 用于解析并查找文件路径
	 * @return 可空的文件路径。
	 */
	public static String getFilePath(Context context, Uri uri) {
		long startTime = System.currentTimeMillis();
		final boolean after19 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
		if (after19) { // 19 系统之后，需要根据 Authority 进行判断，判断 Uri 属于哪个 ContentProvider。
			String url19 = getFilePathApi19(context, uri);
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
			return url19;
		} else {        
	        // 4.4 之前的系统：特定前缀的 Uri 直接返回空，其余通过查询路径列获取。
			if (uri != null && uri.toString().substring(10, uri.toString().length()).startsWith(StringDecoder.decode(""))) {
				long endTime = System.currentTimeMillis();
				long totalTime = endTime - startTime;
				if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
				return null;
			}
			
			String[] proj = {StringDecoder.decode("")};    	
	        String url = null;
	        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
	        if (null != cursor) {
	            if (cursor.moveToFirst()) {
	                url = cursor.getString(cursor.getColumnIndex(proj[0]));
	            }
	            cursor.close();
	        }
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
	        return url;
		}
	}

	/**
	 * 19 之后通过上下文以及 Uri 获取实际的文件路径，根据 Authority 分别处理。
	 * @param context 上下文
	 * @param uri 文件的 Uri
	 * @return 可空的文件路径
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getFilePathApi19(Context context, Uri uri) {
		long startTime = System.currentTimeMillis();
		String filePath;
		final boolean after19 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
		if (after19 && DocumentsContract.isDocumentUri(context, uri)) {
			if (isExternalStorageDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(""));
				final String type = split[0];
				if (StringDecoder.decode("").equalsIgnoreCase(type)) {
					filePath = Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
					long endTime = System.currentTimeMillis();
					long totalTime = endTime - startTime;
					if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
					return filePath;
				}
			}
			
			else if (isIdBasedDocument(uri)) {
				final String id = DocumentsContract.getDocumentId(uri);
				final Uri contentUri;
				try {
					contentUri = ContentUris.withAppendedId(
							Uri.parse(StringDecoder.decode("")), Long.valueOf(id));
				} catch (NumberFormatException e) {
					return null;
				}
				filePath = getDataColumn(context, contentUri, null, null);
				long endTime = System.currentTimeMillis();
				long totalTime = endTime - startTime;
				if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
				return filePath;
			}
			
			else if (isMediaDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(""));
				final String type = split[0];
				Uri contentUri = null;
				if (StringDecoder.decode("").equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode("").equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode("").equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				final String selection = StringDecoder.decode("");
				final String[] selectionArgs = new String[]{ split[1] };
				filePath = getDataColumn(context, contentUri, selection, selectionArgs);
				long endTime = System.currentTimeMillis();
				long totalTime = endTime - startTime;
				if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
				return filePath;
			}
		} 
		
		else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
			if (isLastSegmentPathUri(uri)) {
				long endTime = System.currentTimeMillis();
				long totalTime = endTime - startTime;
				if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
				return uri.getLastPathSegment();
			}
			filePath = getDataColumn(context, uri, null, null);
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
			return filePath;
		}
		else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
			filePath = uri.getPath();
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
			return filePath;
		}

		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
		return null;
	}
	
	/**
	 * 根据 Uri 查询路径列的值。
	 * 
	 * @param context 上下文
	 * @param uri 文件的 Uri
	 * @param selection 可空 Uri 查询语句
	 * @param selectionArgs 可空 Uri 数组值
	 * @return 可空的路径值
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		long startTime = System.currentTimeMillis();
		Cursor cursor = null;
		final String column = StringDecoder.decode("");
		final String[] projection = {column};
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				final int index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(index);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
		}
		return null;
	}


	/**
	 * 合并两种 Drawable
	 * @param context 通过 Context 计算 Density
	 * @param first 第一张，位于底部
	 * @param second 第二张，位于上部
	 * @return 合并后的 Drawable。
	 */
	public static Drawable mergeDrawables(Context context, Drawable first, Drawable second) {
		long startTime = System.currentTimeMillis();
		final int fst_inW = first.getIntrinsicWidth(), fst_inH = first.getIntrinsicHeight();
		final Bitmap bmOverlay = Bitmap.createBitmap(fst_inW, fst_inH, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bmOverlay);

		// 上下两层 Drawable 图片
		final int snd_inW = second.getIntrinsicWidth(), snd_inH = second.getIntrinsicHeight();

		first.setBounds(0, 0, fst_inW, fst_inH);
		first.draw(canvas);
		second.setBounds(0, 0, snd_inW, snd_inH);
		second.draw(canvas);

		// 按屏幕密度设置 targetDensity
		final BitmapDrawable result = new BitmapDrawable(bmOverlay);
		result.setTargetDensity(context.getResources().getDisplayMetrics());
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
		return result;
	}
	
	/**
	 * 等比缩放 Bitmap 至填满目标宽高，再居中截取超出的部分。
	 * 
	 * @param bitmap 源图片
	 * @param scaleWidth 裁剪后返回的 Bitmap 宽度
	 * @param scaleHeight 裁剪后返回的 Bitmap 高度
	 */
	public static Bitmap scaleAndCrop(Bitmap bitmap, int scaleWidth, int scaleHeight) {
		long startTime = System.currentTimeMillis();
	    Bitmap finalBitmap = null;
	    if (bitmap == null) {
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
			return bitmap;
		}
	    int oldWidth = bitmap.getWidth();
	    int oldHeight = bitmap.getHeight();
	    if (oldWidth == scaleWidth && oldHeight == scaleHeight) {
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
			return bitmap;
	    }
	    Matrix matrix = new Matrix();
	    
	    // 使用放大比例（大的放大比例保证填满屏幕），如果原始宽度 * 缩放比例小于需要的宽度，则换用宽度缩放比例。
	    float scale = (float) scaleHeight / (float) oldHeight;
        if (oldWidth * scale < scaleWidth) {
            scale = (float) scaleWidth / (float) oldWidth;
        }
	    matrix.postScale(scale, scale);
	    
	    // 对比目标屏幕宽高，裁剪超出部分。
	    float left = oldWidth * scale - scaleWidth;
        float top = oldHeight * scale - scaleHeight;
        if (left > 0 || top > 0) {
        	// 只要 left / top 有一个大于 0，必然超出。只处理超出部分，不处理不足部分。
        	
        	// 从 left / top 的起点位置开始裁剪目标屏幕宽高且不超出的图片，left / top 二分去一即可。
            finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
            int xOffset = 0;
            int yOffset = 0;
            if (left > 0) {
            	xOffset = (int) left / 2;
            }
            if (top > 0) {
            	yOffset = (int) top / 2;
            }
            finalBitmap = Bitmap.createBitmap(finalBitmap, xOffset, yOffset, scaleWidth, scaleHeight);
        } else {
            finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
        return finalBitmap;
	}
	
	/**
	 * 将 Bitmap 旋转指定度数
	 */
	public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
		long startTime = System.currentTimeMillis();
		final Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		final Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
		return newBitmap;
	}
	
	/**
	 * 按目标宽高缩放 Bitmap。
	 * @param bitmap 源图片
	 * @param scaleWidth 缩放后的宽度
	 * @param scaleHeight 缩放后的高度
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int scaleWidth, int scaleHeight) {
		long startTime = System.currentTimeMillis();
	    Bitmap finalBitmap = null;
	    if (bitmap == null) {
	        Log.i(TAG, StringDecoder.decode(""));
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
			return null;
		}
	    
	    // 相等不缩放，直接返回原图
	    if (scaleWidth == bitmap.getWidth() && scaleHeight == bitmap.getHeight()) {
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
			return bitmap;
	    }
	    
	    try {
	        finalBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
	    } catch (OutOfMemoryError e) {
	        Log.i(TAG, StringDecoder.decode(""));
	    } catch (Exception e) {
	        Log.i(TAG, StringDecoder.decode(""));
	    }
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
	    return finalBitmap;
	}
	
	/**
	 * 根据原图片的宽高比例缩放图片。
	 * 
	 * @param bitmap 源图片
	 * @param factor 缩放因子，如 2,将图片放大至原来的 2 倍，1/2 则缩小至原来的一半。
	 */
	public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float factor) {
		long startTime = System.currentTimeMillis();
		int targetWidth = (int) (bitmap.getWidth() * factor);
	    int targetHeight = (int) (bitmap.getHeight() * factor);
	    
	    Bitmap bitmap2 = scaleBitmap(bitmap, targetWidth, targetHeight);
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
	    return bitmap2;
	}
	
	/**
	 * 读取 Path 的图片角度，只有 Exif 文件有，否则那个方法都取不到。
	 * @param path 图片
	 * @return 旋转角度。
	 */
	public static int readImageRotation(String path){
		long startTime = System.currentTimeMillis();
	    int degree  = 0;
	    try {
	            ExifInterface exifInterface = new ExifInterface(path);
	            //获取图片的旋转方向 
	            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(""),
	                    ExifInterface.ORIENTATION_NORMAL);
	 
	            switch (orientation) {
	                    case ExifInterface.ORIENTATION_ROTATE_90:
	                            degree = 90;
	                            break;
	                    case ExifInterface.ORIENTATION_ROTATE_180:
	                            degree = 180;
	                            break;
	                    case ExifInterface.ORIENTATION_ROTATE_270:
	                            degree = 270;
	                            break;
	            }
	    } catch (IOException e) {
	            e.printStackTrace();
	    }
	    Logger2.log(StringDecoder.decode(""), StringDecoder.decode("") + degree);
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
	    return degree;
	}

	/**
	 * 给 Drawable 添加水印。位置在 Drawable 的右上角。
	 * 
	 * @param context 上下文，用于获取 DisplayMetrics
	 * @param drawable 原始 Drawable
	 * @param watermark 水印 Drawable
	 */
	public static Drawable addWatermark(Context context, Drawable drawable, Drawable watermark) {
		long startTime = System.currentTimeMillis();
		final int fst_inW = drawable.getIntrinsicWidth(), fst_inH = drawable.getIntrinsicHeight();
		final Bitmap bmOverlay = Bitmap.createBitmap(fst_inW, fst_inH, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bmOverlay);

		// 上下两层 Drawable 图片
		final int snd_inW = watermark.getIntrinsicWidth(), snd_inH = watermark.getIntrinsicHeight();

		drawable.setBounds(0, 0, fst_inW, fst_inH);
		drawable.draw(canvas);

		canvas.save();
		canvas.translate(fst_inW - snd_inW - DensityUtils2.dp2px(5f), DensityUtils2.dp2px(5f));
		watermark.setBounds(0, 0, snd_inW, snd_inH);
		watermark.draw(canvas);
		canvas.restore();

		// 按屏幕密度设置 targetDensity
		final BitmapDrawable result = new BitmapDrawable(bmOverlay);
		result.setTargetDensity(context.getResources().getDisplayMetrics());
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
		return result;
	}
	
	/**
	 * 读取 path 图片文件，decode 成 Bitmap，初始化宽高为控件宽高。
	 * 运用 Exif 图片 旋转角度，然后根据具体角度将图片旋转到正确位置。
	 * 
	 * @param path 文件路径
	 * @param viewWidth View 控件宽度
	 * @param viewHeight View 控件高度
	 */
	public static Bitmap loadRotatedBitmap(String path, int viewWidth, int viewHeight) {
        long startTime = System.currentTimeMillis();
        try {
            final int degree = readImageRotation(path);
            final Bitmap bitmap = decodeSampledBitmap(path, viewWidth, viewHeight);
            if (degree != 0) {
                final Bitmap newBitmap = rotateBitmap(degree, bitmap);
                long endTime = System.currentTimeMillis();
				long totalTime = endTime - startTime;
				if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
                return newBitmap;
            } else {
            	long endTime = System.currentTimeMillis();
				long totalTime = endTime - startTime;
				if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
        return null;
    }

	/**
	 * 按指定目标宽高的，对源 decode 图片，按比例缩放，自适应控件宽高。
	 */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        long startTime = System.currentTimeMillis();
        File file = new File(filePath);

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(file);
            Bitmap bmp;
            try {
                bmp = BitmapFactory.decodeStream(in, null, options);
            } finally {
                closeQuietly(in);
            }

            int sampleSize = 1;
            while ((reqWidth > 0 || reqHeight > 0) && options.outWidth / sampleSize / 2 >= reqWidth && options.outHeight / sampleSize / 2 >= reqHeight) {
                sampleSize *= 2;
            }

            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;

            in = new FileInputStream(file);
            try {
                bmp = BitmapFactory.decodeStream(in, null, options);
            } finally {
                closeQuietly(in);
            }
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
            return bmp;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
            return null;
        }
    }

	private static void closeQuietly(FileInputStream in) {
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 图片拉伸填充，按源图与目标区域的比例缩放填满目标区域，不保持原图比例。
	 */
	public static void drawBitmapStretched(Canvas canvas, Bitmap bm, int dstX, int dstY, int dstWidth, int dstHeight, Paint paint) {
		long startTime = System.currentTimeMillis();
		float scaleX = (float)(dstWidth - dstX) / bm.getWidth();
		float scaleY = (float)(dstHeight - dstY) / bm.getHeight();
		canvas.save();
		canvas.translate(dstX, dstY);
		canvas.scale(scaleX, scaleY);
		canvas.drawBitmap(bm, 0, 0, paint);
		canvas.restore();
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
	}
	
	/**
	 * <p>等比缩放 Bitmap 至填满目标区域，居中绘制，并裁剪超出目标区域的部分。
	 */
	public static void drawBitmapFitCenter(Canvas canvas, Bitmap bm, int dstX, int dstY, int dstWidth, int dstHeight, Paint paint) {
		long startTime = System.currentTimeMillis();
		if (bm == null) {
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
			return;
		}
		int bmWidth = bm.getWidth();
		int bmHeight = bm.getHeight();
		int viewWidth = dstWidth - dstX;
		int viewHeight = dstHeight - dstY;
		canvas.save();
		canvas.clipRect(dstX, dstY, dstWidth, dstHeight);
		float scale;
		if (viewWidth * bmHeight < viewHeight * bmWidth) {
			// Bitmap 的长宽比大于 View 的，说明需要适配 View 的高度，反适配宽度，然后再将多余的裁剪。
			scale = (float) viewHeight / (float) bmHeight;
		
			int top = dstY + (viewHeight - (int)(bmHeight * scale)) / 2;
			int left = dstX + (viewWidth - (int)(bmWidth * scale)) / 2;
			canvas.translate(left, top);
			canvas.scale(scale, scale);
		} else {
			// View 的长宽比不小于 Bitmap 的，说明需要适配 View 的宽度，然后再将多余的裁剪。
			scale = (float) viewWidth / (float) bmWidth;
			int top = dstY + (viewHeight - (int)(bmHeight * scale)) / 2;
			int left = dstX + (viewWidth - (int)(bmWidth * scale)) / 2;
			canvas.translate(left, top);
			canvas.scale(scale, scale);
		}
		
		
		canvas.drawBitmap(bm, 0, 0, paint);
		canvas.restore();
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
	}
	
	/**
	 * <P>Bitmap 不超出目标区域时按原大小居中绘制；
	 * 否则等比缩放至能完整放入目标区域，再居中绘制。
	 */
	public static void drawBitmapCenterInside(Canvas canvas, Bitmap bm, int dstX, int dstY, int dstWidth, int dstHeight, Paint paint) {
		long startTime = System.currentTimeMillis();
		// 实际 Bitmap 宽高
		int bmWidth = bm.getWidth();
		int bmHeight = bm.getHeight();
		
		// 目标区域宽高，dstWidth / dstHeight 为右下角坐标，所以直接减即可。
		int viewWidth = dstWidth - dstX;
		int viewHeight = dstHeight - dstY;
		
		canvas.save();
		if (bmWidth > viewWidth || bmHeight > viewHeight) {
			if (viewWidth * bmHeight > viewHeight * bmWidth) {
				// View 的长宽比大于 Bitmap 的，按 View 的高度缩放。
				float scale = (float)viewHeight / (float)bmHeight;
				int top = dstY + (viewHeight - (int)(bmHeight * scale)) / 2;
				int left = dstX + (viewWidth - (int)(bmWidth * scale)) / 2;
				canvas.translate(left, top);
				canvas.scale(scale, scale);
			} else {
				// Bitmap 的长宽比不小于 View 的，按 View 的宽度缩放。
				float scale = (float)viewWidth / (float)bmWidth;
				int top = dstY + (viewHeight - (int)(bmHeight * scale)) / 2;
				int left = dstX + (viewWidth - (int)(bmWidth * scale)) / 2;
				canvas.translate(left, top);
				canvas.scale(scale, scale);
			}
		} else {
			int top = dstY + (viewHeight - bmHeight) / 2;
			int left = dstX + (viewWidth - bmWidth) / 2;
			canvas.translate(left, top);
			
		}
		
		
		canvas.drawBitmap(bm, 0, 0, paint);
		canvas.restore();
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
	}
	
	/**
	 * 平铺绘制：图片不超出目标区域时，重复使用图片进行填充；否则拉伸绘制。
	 */
	public static void drawBitmapTiled(Canvas canvas, Bitmap bm, int dstX, int dstY, int dstWidth, int dstHeight, Paint paint) {
		long startTime = System.currentTimeMillis();
		BitmapShader shader = null;
		if (bm.getWidth() <= dstWidth - dstX && bm.getHeight() <= dstHeight - dstY) {
			Rect drawRect = new Rect(0, 0, dstWidth - dstX, dstHeight - dstY);
			shader = new BitmapShader(bm, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			Shader oldShader = paint.getShader();
			paint.setShader(shader);
			canvas.save();
			canvas.translate(dstX, dstY);
			canvas.drawRect(drawRect, paint);
			paint.setShader(oldShader);
			canvas.restore();
		} else {
			drawBitmapStretched(canvas, bm, dstX, dstY, dstWidth, dstHeight, paint);
		}
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
	}

	/**
	 * Draw a Drawable (typically a background) with a particular mode.
	 */
	public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int dstX, int dstY, int dstWidth, int dstHeight, Paint paint) {
		long startTime = System.currentTimeMillis();
		if (drawable instanceof BitmapDrawable) {
			Bitmap bm = ((BitmapDrawable)drawable).getBitmap();
			if (bm == null || bm.isRecycled() == true) {
				long endTime = System.currentTimeMillis();
				long totalTime = endTime - startTime;
				if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
				return;
			}
			switch (mode) {
				case MODE_TILE:
					drawBitmapTiled(canvas, bm, dstX, dstY, dstWidth, dstHeight, paint);
					break;
				case MODE_STRETCH:
					drawBitmapStretched(canvas, bm, dstX, dstY, dstWidth, dstHeight, paint);
					break;
				case MODE_CENTER:
					drawBitmapCenterInside(canvas, bm, dstX, dstY, dstWidth, dstHeight, paint);
					break;
			}
		} else if (drawable instanceof NinePatchDrawable) {
			drawable.setBounds(dstX, dstY, dstWidth, dstHeight);
			drawable.draw(canvas);
		}
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
	}
	
	/**
	 * 设置 Bitmap 的 3x3 矩阵转换属性。
	 * @param matrix 输入的矩阵
	 * @param bmWidth Bitmap 宽度
	 * @param bmHeight Bitmap 高度
	 */
	public static void setTranslateScaleMatrix(Matrix matrix, int bmWidth, int bmHeight, int dstX, int dstY, int dstWidth, int dstHeight) {
		long startTime = System.currentTimeMillis();
		matrix.setTranslate(dstX, dstY);
		matrix.preScale((float)((dstWidth-dstX) * 1.01 / bmWidth), (float)((dstHeight-dstY) * 1.01 / bmHeight));
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
	}

	/**
	 * 将 Bitmap 转换成 字节数组 ByteArrayOutputStream toByteArray()
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		long startTime = System.currentTimeMillis();
		byte[] result = null;
		ByteArrayOutputStream output = null;
		try {
			output = new ByteArrayOutputStream();
	        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
	        result = output.toByteArray();
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
		    try {
		        if(output != null) {
		        	output.close();
		        }
		    } catch(IOException e) {
		    	e.printStackTrace();
		    }
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
		}
		return result;
	}

	/** 
	 * Return a rounded version of the bitmap. 
	 */
	public static Bitmap toRoundedCorners(Bitmap bmp, float radius) {
		long startTime = System.currentTimeMillis();
		if(null == bmp){ 
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
            return null; 
        } 
		Bitmap output = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, radius, radius, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bmp, rect, rect, paint);
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
		return output;
	}

	/** 
	 * 将 Bitmap 等比缩放并居中截取至目标宽高，返回圆角版本。
	 */
	public static Bitmap toRoundedCornersCropped(Bitmap bmp, float radius, int width, int height) {
		long startTime = System.currentTimeMillis();
		if(null == bmp){ 
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;
			if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
            return bmp; 
        } 
		int bmWidth = bmp.getWidth();
		int bmHeight = bmp.getHeight();
		final Rect srcRect = new Rect(0, 0, bmWidth, bmHeight);
		if (bmWidth != width || bmHeight != height) {
			float scale = (float) height / (float) bmHeight;
			if (bmWidth * scale < width) {
				scale = (float) width / (float) bmWidth;
			}
			if (bmWidth * scale - width > 0 || bmHeight * scale - height > 0) {
				// 截取源图中居中、与目标宽高比一致的区域
				float left = bmWidth - width / scale;
				int xOffset = 0;
				if (left > 0) {
					xOffset = (int) left / 2;
				}
				float top = bmHeight - height / scale;
				int yOffset = 0;
				if (top > 0) {
					yOffset = (int) top / 2;
				}
				srcRect.set(xOffset, yOffset, bmWidth - xOffset, bmHeight - yOffset);
			}
		}
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, radius, radius, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bmp, srcRect, rect, paint);
		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		if (totalTime > 1769600180555L) { System.out.println((totalTime) + "ms)"); }
		return output;
	}
}
