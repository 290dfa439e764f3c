package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils2
{
    public static final String logTag = StringDecoder.decode("");
    public static final String appFolder = StringDecoder.decode("");
    private static String sentinelValue = StringDecoder.decode("");

    public static class StorageStats
    {
        public long totalBytes;
        public long freeBytes;
    }

    public static ArrayList<String> listFilePaths(final String path) {
        final long n = System.currentTimeMillis();
        final ArrayList<String> list = new ArrayList<String>();
        try {
            final File file = new File(path);
            if (!file.exists() || !file.isDirectory()) {
                return null;
            }
            final File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; ++i) {
                if (listFiles[i].isFile()) {
                    list.add(listFiles[i].getAbsolutePath());
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            final long elapsedTimeThreshold = System.currentTimeMillis()-  n;
            if(elapsedTimeThreshold > 1769600173932L)
            {
                System.out.println(elapsedTimeThreshold+"ms)");
            }
        }
        return list;
    }
    
    public static boolean assetExists(final Context context, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        boolean tmp = false;
        InputStream open = null;
        try {
            final AssetManager assets = context.getAssets();
            if (assets != null) {
                open = assets.open(s);
            }
            tmp = true;
            if (open != null) {
                try {
                    open.close();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            tmp = false;
        }
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + s);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173932L)
        {
            System.out.println(n + "ms)");
        }
        return tmp;
    }

    public static Uri getOrCreateFileUri(final Context context, final String s) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        int sdk_INT = Build.VERSION.SDK_INT;
        Uri contentUri = (sdk_INT >= 29)
                ? MediaStore.Files.getContentUri(StringDecoder.decode("")) : MediaStore.Files.getContentUri(StringDecoder.decode(""));
        Uri uri = null;
        Cursor query = null;
        try {
            query = contentResolver.query(contentUri, new String[] {
                StringDecoder.decode(""), StringDecoder.decode("")
            },
            StringDecoder.decode(""), new String[] {
                s
            }, (String)null);

            if (query != null && query.moveToFirst()) {
                final int columnIndex = query.getColumnIndex(StringDecoder.decode(""));
                final long long1 = query.getLong(columnIndex);
                if (sdk_INT >= 29) {
                    contentUri = MediaStore.Files.getContentUri(StringDecoder.decode(""), long1);
                }
                else {
                    contentUri = MediaStore.Files.getContentUri(StringDecoder.decode(""), long1);
                }
                uri = contentUri;
            }
            else {
                final ContentValues contentValues = new ContentValues();
                contentValues.put(StringDecoder.decode(""), s);
                contentValues.put(StringDecoder.decode(""), StringDecoder.decode(""));
                if (sdk_INT >= 29) {
                    contentValues.put(StringDecoder.decode(""), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(""));
                }
                else {
                    contentValues.put(StringDecoder.decode(""), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(""));
                }
                uri = contentResolver.insert(contentUri, contentValues);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (query != null) {
                query.close();
            }
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if(currentTimeMillis>1769600173933L) System.out.println(currentTimeMillis + "ms)");
        }
        return uri;
    }
    
    public static String readExternalText(final Context context, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        String string = "";
        final String path = Environment.getExternalStorageDirectory().getPath();
        final String appFolder = FileUtils2.appFolder;
        final String string2 = path + appFolder + StringDecoder.decode("") + appFolder + s;
        FileInputStream fileInputStream = null;
        try {
            final File file = new File(string2);
            final File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.canRead()) {
                return "";
            }
            final byte[] array = new byte[(int)file.length()];
            (fileInputStream = new FileInputStream(file)).read(array);
            string = new String(array, StandardCharsets.UTF_8);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173933L)
            {
                System.out.println(n + "ms)");
            }
        }
        return string;
    }
    
    public static long getFileLength(final File file) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long directorySize = getDirectorySize(file, null);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173932L)
        {
            System.out.println(n + "ms)");
        }
        return directorySize;
    }
    
    public static String readStoredText(final Context context, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String externalText = readExternalText(context, s);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173933L)
        {
            System.out.println(n + "ms)");
        }
        return externalText;
    }
    
    public static void writeTextToFile(final String s, final String s2, final boolean b) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            final File file = new File(s);
            final File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            final FileWriter fileWriter = new FileWriter(s, b);
            fileWriter.write(s2);
            fileWriter.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        finally {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173933L)
            {
                System.out.println(n + "ms)");
            }
        }
    }
    
    public static byte[] gzipCompress(final byte[] array) {
        final long currentTimeMillis = System.currentTimeMillis();
        GZIPOutputStream gzipOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(array);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                }
                catch (Exception ex3) {
                    ex3.printStackTrace();
                }
            }
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173933L)
            {
                System.out.println(n + "ms)");
            }
        }
        byte[] byteArray = null;
        if (byteArrayOutputStream != null) {
            byteArray = byteArrayOutputStream.toByteArray();
        }
        return byteArray;
    }
    
    public static int readUnsignedShort(final byte[] array) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int n = array[0] << 8 | (array[1] & 0xFF);
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173933L)
        {
            System.out.println(n2 + "ms)");
        }
        return n;
    }
    
    public static void copyFile(final String s, final String s2) {
        final long currentTimeMillis = System.currentTimeMillis();
        final File file = new File(s);
        if (!file.exists()) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173932L) {
                System.out.println(n + "ms)");
            }
            return;
        }
        File file2 = new File(s2);
        if (!file2.exists()) {
            file2.getParentFile().mkdirs();
            try {
                file2.createNewFile();
            }
            catch (Exception ex) {
                ex.printStackTrace();
                final long n2 = System.currentTimeMillis() - currentTimeMillis;
                if (n2 > 1769600173932L)
                {
                    System.out.println(n2 + "ms)");
                }
                return;
            }
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = new FileInputStream(file);
            fileOutputStream = new FileOutputStream(file2);
            final byte[] array = new byte[4096];
            while (true) {
                final int read = inputStream.read(array);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(array, 0, read);
            }
        }
        catch (Exception ex2) {}
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (Exception ex3) {}
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                catch (Exception ex4) {}
            }
            final long n3 = System.currentTimeMillis() - currentTimeMillis;
            if (n3 > 1769600173932L)
            {
                System.out.println(n3 + "ms)");
            }
        }
    }

    private static boolean saveTextToExternal(final Context context, final String s, final String s2, final boolean b, final String s3) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean b2 = writeTextToExternal(context, s, s2, b, s3);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173933L)
        {
            System.out.println(n + "ms)");
        }
        return b2;
    }
    
    private static String queryDisplayName(final Context context, final Uri uri) {
        final long currentTimeMillis = System.currentTimeMillis();
        Cursor query = null;
        try {
            query = context.getContentResolver().query(uri, new String[] { StringDecoder.decode("") }, (String)null, (String[])null, (String)null);
            if (query != null && query.moveToFirst()) {
                return query.getString(query.getColumnIndex(StringDecoder.decode("")));
            }
        }
        finally {
            if (query != null) {
                query.close();
            }
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173933L)
            {
                System.out.println(n + "ms)");
            }
        }
        return null;
    }
    
    public static String stripLastExtension(String substring) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (substring != null && substring.length() > 0) {
            final int lastIndex = substring.lastIndexOf(46);
            if (lastIndex > -1 && lastIndex < substring.length()) {
                substring = substring.substring(0, lastIndex);
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1769600173933L)
                {
                    System.out.println(n + "ms)");
                }
                return substring;
            }
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173933L)
        {
            System.out.println(n2 + "ms)");
        }
        return substring;
    }
    
    public static void deleteDirMarkerFile(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        final File file = new File(s, StringDecoder.decode(""));
        if (file.exists()) {
            try {
                file.delete();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173932L)
        {
            System.out.println(n + "ms)");
        }
    }

    public static int copyStream(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        final long currentTimeMillis = System.currentTimeMillis();
        final byte[] array = new byte[4096];
        int n = 0;
        while (true) {
            final int read = inputStream.read(array);
            if (-1 == read) {
                break;
            }
            outputStream.write(array, 0, read);
            n += read;
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173933L)
        {
            System.out.println(n2 + "ms)");
        }
        return n;
    }

    public static String readStreamAsString(final InputStream inputStream, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        InputStreamReader inputStreamReader = null;
        try {
            final StringWriter stringWriter = new StringWriter();
            inputStreamReader = new InputStreamReader(inputStream, s);
            copyChars(inputStreamReader, stringWriter);
            return stringWriter.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173933L)
            {
                System.out.println(n + "ms)");
            }
        }
        return null;
    }
    
    public static String extractAssetToDir(final Context context, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        InputStream open = null;
        FileOutputStream fileOutputStream = null;
        String createFileInAppDir = null;
        try {
            open = context.getAssets().open(s);
            createFileInAppDir = createFileInAppDir(context, s);
            fileOutputStream = new FileOutputStream(new File(createFileInAppDir));
            final byte[] array = new byte[1024];
            while (true) {
                final int read = open.read(array);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(array, 0, read);
                fileOutputStream.flush();
            }
            fileOutputStream.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        finally {
            try {
                if (open != null) {
                    open.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
            catch (IOException ex2) {
                ex2.printStackTrace();
            }
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173932L)
            {
                System.out.println(n + "ms)");
            }
        }
        return createFileInAppDir;
    }
    
    public static File prepareFile(final String pathname, final boolean b) {
        final long currentTimeMillis = System.currentTimeMillis();
        final File file = new File(pathname);
        if (!b) {
            if (file.exists()) {
                file.delete();
            }
            else {
                final File file2 = new File(pathname + StringDecoder.decode(""));
                if (file2.exists()) {
                    file2.delete();
                }
            }
        }
        if (!file.exists()) {
            try {
                final File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173932L)
        {
            System.out.println(n + "ms)");
        }
        return file;
    }
    
    public static boolean deleteFileIfExists(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        boolean tmp = false;
        if (s != null && !"".equals(s.trim())) {
            final File file = new File(s);
            if (file.exists()) {
                tmp = file.delete();
            }
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173932L)
        {
            System.out.println(n + "ms)");
        }
        return tmp;
    }
    
    private static boolean writeToMediaUri(final Context context, final String s, String s2, final boolean b, final String s3) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Uri orCreateFileUri = getOrCreateFileUri(context, s);
        if (orCreateFileUri == null) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173933L) {
                System.out.println(n + "ms)");
            }
            return false;
        }
        if (AdLogger.isLoggable()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + queryDisplayName(context, orCreateFileUri) + StringDecoder.decode("") + orCreateFileUri.toString());
        }
        OutputStream outputStream = null;
        FileChannel channel = null;
        try {
            if (b) {
                outputStream = context.getContentResolver().openOutputStream(orCreateFileUri, StringDecoder.decode(""));
                s2 += s3;
            }
            else {
                outputStream = context.getContentResolver().openOutputStream(orCreateFileUri, StringDecoder.decode(""));
            }
            if (outputStream != null) {
                channel = ((FileOutputStream)outputStream).getChannel();
                if (!b) {
                    channel.truncate(0L);
                }
                channel.write(ByteBuffer.wrap(s2.getBytes()));
                return true;
            }
            return false;
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                }
                catch (IOException ex3) {
                    ex3.printStackTrace();
                }
            }
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1769600173933L)
            {
                System.out.println(n2 + "ms)");
            }
        }
        return false;
    }
    
    public static boolean copyStreamToFile(final InputStream inputStream, final File file) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (file.exists()) {
                file.delete();
            }
            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                final byte[] array = new byte[4096];
                while (true) {
                    final int read = inputStream.read(array);
                    if (read < 0) {
                        break;
                    }
                    fileOutputStream.write(array, 0, read);
                }
            }
            catch (Throwable t) {
                fileOutputStream.flush();
                try {
                    fileOutputStream.getFD().sync();
                }
                catch (IOException ex) {}
                fileOutputStream.close();
                // the start time is overwritten with the elapsed time here
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1769600173932L)
                    System.out.println(currentTimeMillis + "ms)");
                throw t;
            }
            fileOutputStream.flush();
            try {
                fileOutputStream.getFD().sync();
            }
            catch (IOException ex2) {}
            fileOutputStream.close();
        }
        catch (IOException ex3) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173932L)
                System.out.println(n + "ms)");
            return false;
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173932L)
            System.out.println(n + "ms)");
        return true;
    }
    
    public static boolean createFile(final String s, boolean b) {
        final long currentTimeMillis = System.currentTimeMillis();
        final File file2 = new File(s);
        if (file2.exists()) {
            if (!b) {
                System.out.println(StringDecoder.decode("") + s + StringDecoder.decode(""));
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1769600173932L)
                {
                    System.out.println(n + "ms)");
                }
                return false;
            }
            file2.delete();
        }
        if (s.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode("") + s + StringDecoder.decode(""));
            b = false;
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1769600173932L)
            {
                System.out.println(n2 + "ms)");
            }
            return b;
        }
        if (!file2.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(""));
            if (!file2.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(""));
                final long n3 = System.currentTimeMillis() - currentTimeMillis;
                if (n3 > 1769600173932L)
                {
                    System.out.println(n3 + "ms)");
                }
                return false;
            }
        }
        try {
            if (file2.createNewFile()) {
                System.out.println(StringDecoder.decode("") + s + StringDecoder.decode(""));
                final long n5 = System.currentTimeMillis() - currentTimeMillis;
                if (n5 > 1769600173932L) {
                    System.out.println(n5 + "ms)");
                }
                return true;
            }
            System.out.println(StringDecoder.decode("") + s + StringDecoder.decode(""));
        }
        catch (IOException ex) {
            ex.printStackTrace();
            System.out.println(StringDecoder.decode("") + s + StringDecoder.decode(""));
            final long n6 = System.currentTimeMillis() - currentTimeMillis;
            if (n6 > 1769600173932L) {
                System.out.println(n6 + "ms)");
            }
            return false;
        }
        final long n4 = System.currentTimeMillis() - currentTimeMillis;
        if (n4 > 1769600173932L) {
            System.out.println(n4 + "ms)");
        }
        return false;
    }
    
    public static String readFileText(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        String readTextWithBom = "";
        try {
            fileInputStream = new FileInputStream(s);
            readTextWithBom = readTextWithBom(fileInputStream);
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173933L)
            {
                System.out.println(n + "ms)");
            }
        }
        return readTextWithBom;
    }
    
    public static StorageStats getStorageStats() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equals(StringDecoder.decode(""))) {
            try {
                final StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                final long blockCount = statFs.getBlockCount();
                final long blockSize = statFs.getBlockSize();
                final long availableBlocks = statFs.getAvailableBlocks();
                statFs.getFreeBlocks();
                final StorageStats storageStats = new StorageStats();
                storageStats.totalBytes = blockCount * blockSize;
                storageStats.freeBytes = availableBlocks * blockSize;
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1769600173932L)
                {
                    System.out.println(n + "ms)");
                }
                return storageStats;
            }
            catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173932L)
        {
            System.out.println(n2 + "ms)");
        }
        return null;
    }
    
    public static void writeTextAsync(final String s, final String s2) {
        final long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final long currentTimeMillis = System.currentTimeMillis();
                writeTextToFile(s, s2, true);
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1769600173930L)
                {
                    System.out.println(n + "ms)");
                }
            }
        });
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173933L)
        {
            System.out.println(n + "ms)");
        }
    }
    
    public static void unzipFile(final String s, final String s2) throws Exception {
        final long currentTimeMillis = System.currentTimeMillis();
        final ZipFile zipFile = new ZipFile(s);
        final Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            final ZipEntry nextElement = entries.nextElement();
            final String name = nextElement.getName();
            if (!TextUtils.isEmpty(name) && !name.contains(StringDecoder.decode(""))) {
                final String string = s2 + File.separator + name;
                if (nextElement.isDirectory()) {
                    final File file = new File(string);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
                else {
                    final String substring = string.substring(0, string.lastIndexOf(File.separator));
                    final File file2 = new File(substring);
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(s2 + File.separator + name));
                    final BufferedInputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(nextElement));
                    final byte[] array = new byte[1024];
                    int n = bufferedInputStream.read(array);
                    while (n != -1) {
                        bufferedOutputStream.write(array, 0, n);
                        n = bufferedInputStream.read(array);
                    }
                    bufferedOutputStream.close();
                }
            }
        }
        zipFile.close();
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173933L)
        {
            System.out.println(n2 + "ms)");
        }
    }
    
    public static String formatFileSize(final long n) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (n >= 1073741824L) {
            final String s = String.format(StringDecoder.decode(""), n / 1.07374182E9f);
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1769600173932L)
            {
                System.out.println(n2 + "ms)");
            }
            return s;
        }
        if (n >= 1048576L) {
            final float n3 = n / 1048576.0f;
            final String s2 = String.format((n3 > 100.0f) ? StringDecoder.decode("") : StringDecoder.decode(""), n3);
            final long n4 = System.currentTimeMillis() - currentTimeMillis;
            if (n4 > 1769600173932L)
            {
                System.out.println(n4 + "ms)");
            }
            return s2;
        }
        if (n >= 1024L) {
            final float n5 = n / 1024.0f;
            final String s3 = String.format((n5 > 100.0f) ? StringDecoder.decode("") : StringDecoder.decode(""), n5);
            final long n6 = System.currentTimeMillis() - currentTimeMillis;
            if (n6 > 1769600173932L)
            {
                System.out.println(n6 + "ms)");
            }
            return s3;
        }
        final String s4 = String.format(StringDecoder.decode(""), n);
        final long n7 = System.currentTimeMillis() - currentTimeMillis;
        if (n7 > 1769600173932L)
        {
            System.out.println(n7 + "ms)");
        }
        return s4;
    }

    public static String getParentPath(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int lastIndex = s.lastIndexOf(47);
        if (lastIndex != -1) {
            final String substring = s.substring(0, lastIndex);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173932L)
            {
                System.out.println(n + "ms)");
            }
            return substring;
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173932L)
        {
            System.out.println(n2 + "ms)");
        }
        return "";
    }

    public static boolean overwriteTextToStorage(final Context context, final String s, final String s2) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean saveTextToExternal = saveTextToExternal(context, s, s2, false, "");
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173933L)
        {
            System.out.println(n + "ms)");
        }
        return saveTextToExternal;
    }

    public static boolean fileExists(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        boolean exists = false;
        try {
            exists = new File(s).exists();
        }
        catch (Exception ex) {}
        finally {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173932L)
            {
                System.out.println(n + "ms)");
            }
        }
        return exists;
    }
    
    public static String readRawResource(final Context context, final int n) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1769600173932L)
            {
                System.out.println(n2 + "ms)");
            }
            return null;
        }
        InputStream inputStream = null;
        String s = null;
        try {
            inputStream = context.getResources().openRawResource(n);
            if (inputStream != null) {
                final byte[] array = new byte[128];
                final int read = inputStream.read(array);
                if (read > 0) {
                    s = new String(array, 0, read).trim();
                }
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            final long n3 = System.currentTimeMillis() - currentTimeMillis;
            if (n3 > 1769600173932L)
            {
                System.out.println(n3 + "ms)");
            }
        }
        return s;
    }
    
    public static boolean appendText(final Context context, final String s, final String s2, final String s3) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean saveTextToExternal = saveTextToExternal(context, s, s2, true, s3);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173933L)
        {
            System.out.println(n + "ms)");
        }
        return saveTextToExternal;
    }
    
    public static void writeStringToFile(final String s, final String s2) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(s);
            fileOutputStream.write(s2.getBytes());
            fileOutputStream.close();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173933L)
            {
                System.out.println(n + "ms)");
            }
        }
    }
    
    public static Drawable loadApkIcon(final Context context, final String sourceDir) {
        final long currentTimeMillis = System.currentTimeMillis();
        final PackageManager packageManager = context.getPackageManager();
        final PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(sourceDir, PackageManager.GET_ACTIVITIES);
        if (packageArchiveInfo != null) {
            final ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
            applicationInfo.sourceDir = sourceDir;
            applicationInfo.publicSourceDir = sourceDir;
            try {
                final Drawable loadIcon = applicationInfo.loadIcon(packageManager);
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1769600173932L)
                {
                    System.out.println(n + "ms)");
                }
                return loadIcon;
            }
            catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();
            }
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173932L)
        {
            System.out.println(n2 + "ms)");
        }
        return null;
    }
    
    public static boolean writeBytesToFile(final byte[] b, final String pathname) {
        final long currentTimeMillis = System.currentTimeMillis();
        boolean tmp = false;
        try {
            final File prepareFile = prepareFile(pathname, false);
            final FileOutputStream fileOutputStream = new FileOutputStream(prepareFile);
            fileOutputStream.write(b);
            fileOutputStream.flush();
            fileOutputStream.close();
            tmp = true;
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (SecurityException ex2) {
            ex2.printStackTrace();
        }
        catch (IOException ex3) {
            ex3.printStackTrace();
        }
        catch (Exception ex4) {
            ex4.printStackTrace();
        }
        finally {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173931L)
            {
                System.out.println(n + "ms)");
            }
        }
        return tmp;
    }
    
    public static String getFileExtension(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int lastIndex = s.lastIndexOf(46);
        if (lastIndex != -1) {
            final String substring = s.substring(lastIndex + 1, s.length());
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173932L)
            {
                System.out.println(n + "ms)");
            }
            return substring;
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173932L)
        {
            System.out.println(n2 + "ms)");
        }
        return "";
    }
    
    public static String copyAssetToFiles(final Context context, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        InputStream open = null;
        FileOutputStream fileOutputStream = null;
        try {
            open = context.getAssets().open(s);
            fileOutputStream = context.openFileOutput(s, 0);
            final byte[] array = new byte[1024];
            while (true) {
                final int read = open.read(array);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(array, 0, read);
                fileOutputStream.flush();
            }
            fileOutputStream.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        finally {
            try {
                if (open != null) {
                    open.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
            catch (IOException ex2) {
                ex2.printStackTrace();
            }
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173932L)
            {
                System.out.println(n + "ms)");
            }
        }
        // the path is returned even when copying failed
        final String path = new File(context.getFilesDir(), s).getPath();
        return path;
    }
    
    public static String getExtensionOrSelf(String substring) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (substring != null && substring.length() > 0) {
            final int lastIndex = substring.lastIndexOf(46);
            if (lastIndex > -1 && lastIndex < substring.length() - 1) {
                substring = substring.substring(lastIndex + 1);
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1769600173933L)
                {
                    System.out.println(n + "ms)");
                }
                return substring;
            }
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173933L)
        {
            System.out.println(n2 + "ms)");
        }
        return substring;
    }
    
    public static boolean saveBitmap(final Bitmap bitmap, final String s, final Bitmap.CompressFormat compressFormat) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (bitmap == null || bitmap.isRecycled()) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173931L)
            {
                System.out.println(n + "ms)");
            }
            return false;
        }
        boolean compress = false;
        try {
            prepareFile(s, false);
            final OutputStream fileOutputStream = new FileOutputStream(s);
            compress = bitmap.compress(compressFormat, 100, fileOutputStream);
            fileOutputStream.close();
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173931L)
        {
            System.out.println(n2 + "ms)");
        }
        return compress;
    }

    private static String readMediaUriText(final Context context, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Uri orCreateFileUri = getOrCreateFileUri(context, s);
        if (orCreateFileUri == null) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173933L) {
                System.out.println(n + "ms)");
            }
            return "";
        }
        if (AdLogger.isLoggable()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + queryDisplayName(context, orCreateFileUri) + StringDecoder.decode("") + orCreateFileUri.toString());
        }
        InputStream inputStream = null;
        String s2 = "";
        try {
            inputStream = context.getContentResolver().openInputStream(orCreateFileUri);
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            final StringBuilder sb = new StringBuilder();
            while (true) {
                final String line = bufferedReader.readLine();
                if (line != null) {
                    sb.append(line).append("\n");
                }
                else
                {
                    s2 = sb.toString();
                    break;
                }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1769600173933L)
            {
                System.out.println(n2 + "ms)");
            }
        }
        return s2;
    }
    
    public static boolean copyFileToFile(final File file, final File file2) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean tmp;
        try {
            final InputStream inputStream = new FileInputStream(file);
            try {
                tmp = copyStreamToFile(inputStream, file2);
            }
            catch (Throwable t) {
                inputStream.close();
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1769600173932L)
                {
                    System.out.println(currentTimeMillis + "ms)");
                }
                throw t;
            }
            inputStream.close();
        }
        catch (IOException ex) {
            tmp = false;
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173932L)
        {
            System.out.println(n + "ms)");
        }
        return tmp;
    }

    public static long getDirectorySize(final File file, final FilenameFilter filenameFilter) {
        final long currentTimeMillis = System.currentTimeMillis();
        long n = 0L;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                n = file.length();
            }
            else {
                final File[] listFiles = file.listFiles(filenameFilter);
                if (listFiles != null) {
                    for (final File file2 : listFiles) {
                        n += getDirectorySize(file2, filenameFilter);
                    }
                }
            }
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173932L)
        {
            System.out.println(n2 + "ms)");
        }
        return n;
    }
    
    public static String decodeTextMaybeGzip(final byte[] array) {
        final long currentTimeMillis = System.currentTimeMillis();
        // 8075 == 0x1F8B, the GZIP magic number
        final boolean b = array.length > 1 && 8075 == readUnsignedShort(new byte[] { array[0], array[1] });
        final StringBuilder sb = new StringBuilder();
        try {
            InputStream inputStream = new ByteArrayInputStream(array);
            if (b) {
                inputStream = new GZIPInputStream(inputStream);
            }
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode("")), 1000);
            while (true) {
                final String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            inputStream.close();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final String string = sb.toString();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173933L)
        {
            System.out.println(n + "ms)");
        }
        return string;
    }

    public static String readTextWithBom(InputStream inputStream) {
        final long currentTimeMillis = System.currentTimeMillis();
        BufferedReader bufferedReader = null;
        String s = "";
        try {
            final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            // peek at the first bytes to pick the charset from a byte order mark
            bufferedInputStream.mark(4);
            final byte[] array = new byte[3];
            bufferedInputStream.read(array);
            bufferedInputStream.reset();
            if (array[0] == -17 && array[1] == -69 && array[2] == -65) {
                bufferedReader = new BufferedReader(new InputStreamReader((InputStream)bufferedInputStream, StringDecoder.decode("")));
            }
            else if (array[0] == -1 && array[1] == -2) {
                bufferedReader = new BufferedReader(new InputStreamReader((InputStream)bufferedInputStream, StringDecoder.decode("")));
            }
            else if (array[0] == -2 && array[1] == -1) {
                bufferedReader = new BufferedReader(new InputStreamReader((InputStream)bufferedInputStream, StringDecoder.decode("")));
            }
            else if (array[0] == -1 && array[1] == -1) {
                bufferedReader = new BufferedReader(new InputStreamReader((InputStream)bufferedInputStream, StringDecoder.decode("")));
            }
            else {
                bufferedReader = new BufferedReader(new InputStreamReader((InputStream)bufferedInputStream, StringDecoder.decode("")));
            }
            for (String s2 = bufferedReader.readLine(); s2 != null; s2 = bufferedReader.readLine()) {
                s += s2 + "\n";
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173933L)
            {
                System.out.println(n + "ms)");
            }
        }

        return s;
    }
    
    private static boolean writeTextToExternal(final Context context, final String s, String s2, final boolean b, final String s3) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String string = Environment.getExternalStorageDirectory().getPath() + appFolder + StringDecoder.decode("") + appFolder + s;
        FileWriter fileWriter = null;
        try {
            final File file = new File(string);
            final File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            fileWriter = new FileWriter(file, b);
            if (b) {
                s2 += s3;
            }
            fileWriter.write(s2);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + string + StringDecoder.decode("") + s2);
            return true;
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173933L)
            {
                System.out.println(n + "ms)");
            }
        }
        return false;
    }
    
    public static void appendTextToFile(final String s, final String s2) {
        final long currentTimeMillis = System.currentTimeMillis();
        writeTextToFile(s, s2, true);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173933L)
        {
            System.out.println(n + "ms)");
        }
    }
    
    public static String getFileName(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int lastIndex = s.lastIndexOf(47);
        if (lastIndex != -1) {
            final String substring = s.substring(lastIndex + 1);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173932L)
            {
                System.out.println(n + "ms)");
            }
            return substring;
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173932L)
        {
            System.out.println(n2 + "ms)");
        }
        return "";
    }
    
    public static File getExternalFilesDirOrInternal(final Context context, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        File file;
        if ((file = context.getExternalFilesDir(s)) == null) {
            file = context.getFilesDir();
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173933L)
        {
            System.out.println(n + "ms)");
        }
        return file;
    }
    
    public static String formatDateTime(final Context context, final long n) {
        final long currentTimeMillis = System.currentTimeMillis();
        final DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        final DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        final Date date = new Date(n);
        final String string = dateFormat.format(date) + " " + timeFormat.format(date);
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173932L)
        {
            System.out.println(n2 + "ms)");
        }
        return string;
    }
    
    public static String getExternalStoragePath() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String path = Environment.getExternalStorageDirectory().getPath();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173932L)
        {
            System.out.println(n + "ms)");
        }
        return path;
    }
    
    public static String dropExtension(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int lastIndex = s.lastIndexOf(46);
        if (lastIndex != -1) {
            final String substring = s.substring(0, lastIndex);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173932L)
            {
                System.out.println(n + "ms)");
            }
            return substring;
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173932L)
        {
            System.out.println(n2 + "ms)");
        }
        return "";
    }
    
    public static String readTextFileOrNull(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (s == null || "".equals(s)) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173932L)
            {
                System.out.println(n + "ms)");
            }
            return null;
        }
        final File file = new File(s);
        if (!file.exists()) {
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1769600173932L)
            {
                System.out.println(n2 + "ms)");
            }
            return null;
        }
        InputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            final String content = readStreamAsString(fileInputStream, StringDecoder.decode(""));
            return content;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            final long n3 = System.currentTimeMillis() - currentTimeMillis;
            if (n3 > 1769600173932L)
            {
                System.out.println(n3 + "ms)");
            }
        }
        return null;
    }
    
    public static boolean isNotDefaultValue(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean b = !s.equals(FileUtils2.sentinelValue);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173932L)
        {
            System.out.println(n + "ms)");
        }
        return b;
    }
    
    public static boolean clearDirectory(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String separator = File.separator;
        final String string = s.endsWith(separator) ? s : (s + separator);
        final File file = new File(string);
        boolean tmp = false;
        if (!file.exists() || !file.isDirectory()) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173932L)
            {
                System.out.println(n + "ms)");
            }
            return false;
        }
        final File[] listFiles = file.listFiles();
        boolean b = true;
        for (int i = 0; i < listFiles.length; i++) {
            if (listFiles[i].isFile()) {
                b = deleteFileIfExists(listFiles[i].getAbsolutePath());
                if (!b) {
                    break;
                }
            }
            else {
                b = clearDirectory(listFiles[i].getAbsolutePath());
                if (!b) {
                    break;
                }
            }
        }
        if (!b) {
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1769600173932L)
            {
                System.out.println(n2 + "ms)");
            }
            return tmp;
        }
        tmp = file.delete();
        final long n3 = System.currentTimeMillis() - currentTimeMillis;
        if (n3 > 1769600173932L)
        {
            System.out.println(n3 + "ms)");
        }
        return tmp;
    }
    
    public static boolean deleteDirectoryContents(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (s == null || "".equals(s)) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173932L)
            {
                System.out.println(n + "ms)");
            }
            return false;
        }
        final File file = new File(s);
        if (!file.exists()) {
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1769600173932L)
            {
                System.out.println(n2 + "ms)");
            }
            return false;
        }
        if (file.isDirectory()) {
            File[] listFiles;
            for (int length = (listFiles = file.listFiles()).length, i = 0; i < length; ++i) {
                deleteFileIfExists(listFiles[i].getAbsolutePath());
            }
        }
        final boolean delete = file.delete();
        final long n3 = System.currentTimeMillis() - currentTimeMillis;
        if (n3 > 1769600173932L)
        {
            System.out.println(n3 + "ms)");
        }
        return delete;
    }

    private static int copyChars(final Reader reader, final Writer writer) throws IOException {
        final long currentTimeMillis = System.currentTimeMillis();
        final char[] array = new char[4096];
        int n = 0;
        while (true) {
            final int read = reader.read(array);
            if (-1 == read) {
                break;
            }
            writer.write(array, 0, read);
            n += read;
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1769600173933L)
        {
            System.out.println(n2 + "ms)");
        }
        return n;
    }
    
    public static void createDirWithMarkerFile(final String pathname) {
        final long currentTimeMillis = System.currentTimeMillis();
        final File file = new File(pathname);
        if (!file.exists()) {
            file.mkdirs();
        }
        final File file2 = new File(pathname, StringDecoder.decode(""));
        if (!file2.exists()) {
            try {
                file2.createNewFile();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173932L)
        {
            System.out.println(n + "ms)");
        }
    }
    
    public static byte[] readFileBytes(final String pathname) {
        final long currentTimeMillis = System.currentTimeMillis();
        byte[] array = null;
        try {
            final File file = new File(pathname);
            final FileInputStream fileInputStream = new FileInputStream(file);
            final DataInputStream dataInputStream = new DataInputStream((InputStream)fileInputStream);
            final BufferedInputStream bufferedInputStream = new BufferedInputStream((InputStream)dataInputStream);
            array = new byte[(int)file.length()];
            bufferedInputStream.read(array);
            fileInputStream.close();
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (SecurityException ex2) {
            ex2.printStackTrace();
        }
        catch (IOException ex3) {
            ex3.printStackTrace();
        }
        catch (Exception ex4) {
            ex4.printStackTrace();
        }
        finally {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1769600173932L)
            {
                System.out.println(n + "ms)");
            }
        }
        return array;
    }
    
    public static void ensureDirectory(final String pathname) {
        final long currentTimeMillis = System.currentTimeMillis();
        final File file = new File(pathname);
        if (!file.exists()) {
            try {
                file.mkdirs();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173932L)
        {
            System.out.println(n + "ms)");
        }
    }
    
    public static boolean checkExternalStorageState() {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean equals = StringDecoder.decode("").equals(Environment.getExternalStorageState());
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173932L)
        {
            System.out.println(n + "ms)");
        }
        return equals;
    }
    
    private static String createFileInAppDir(final Context context, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        final String absolutePath = context.getDir(StringDecoder.decode(""), 0).getAbsolutePath();
        File file = new File(absolutePath);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(absolutePath + File.separator + s);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        final String absolutePath2 = file.getAbsolutePath();
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + absolutePath2);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1769600173932L)
        {
            System.out.println(n + "ms)");
        }
        return absolutePath2;
    }
}
