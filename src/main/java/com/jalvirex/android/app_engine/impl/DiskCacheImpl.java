/*
 * Stores objects with Java serialization in files named by a key, in two places. The cache pair
 * (addCacheFileItem and getCacheFileItem) uses the app's cache directory. The files pair
 * (addFileItem and getFileItem, plus saveObject through openFileOutput) uses the files directory.
 * A reader must use the same directory and key as the writer, and the stored class must still be
 * loadable when it is read back. Errors are printed and swallowed, so a failure shows up only as a
 * write that did not happen or a read that returns null.
 */
package com.jalvirex.android.app_engine.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvirex.android.app_engine.interfaces.IDiskCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * IDiskCache的实现类
 */
public class DiskCacheImpl implements IDiskCache {

    private static final String APP_CONFIG = "config";
    private Context             mContext   = null;     // 上下文

    public DiskCacheImpl(Context context) {
        mContext = context;
    }

    /**
     * The key is used directly as a file name inside getCacheDir(), and an existing file with that
     * name is overwritten. An object that is not Serializable raises an IOException, which is only
     * printed.
     */
    @Override
    public void addCacheFileItem(String key, Object o) {
        ObjectOutputStream objOutputStream = null;

        try {
            // 获取文件对象
            File file = new File(mContext.getCacheDir(), key);

            objOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            objOutputStream.writeObject(o);
            objOutputStream.flush();

        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (objOutputStream != null) {
                try {
                    objOutputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public Bitmap getBitmapByPath(String imgPath) {
        return null;
    }

    @Override
    public Bitmap getBitmapByPath(String imgPath, BitmapFactory.Options opt) {
        return null;
    }

    /**
     * Returns null when the file is absent or unreadable, or when it holds a class that cannot be
     * loaded; a stored null also reads back as null.
     */
    @Override
    public Object getCacheFileItem(String key) {
        Object o = null;
        ObjectInputStream objInputStream = null;

        try {
            File file = new File(mContext.getCacheDir(), key);

            if (file.exists()) {
                objInputStream = new ObjectInputStream(new FileInputStream(file));
                o = objInputStream.readObject();
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } finally {
            if (objInputStream != null) {
                try {
                    objInputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return o;
    }

    /**
     * Works like addCacheFileItem but writes under getFilesDir(), a directory that clearAppCache
     * also empties.
     */
    @Override
    public void addFileItem(String key, Object o) {
        ObjectOutputStream objOutputStream = null;

        try {
            // 获取文件对象
            File file = new File(mContext.getFilesDir(), key);

            objOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            objOutputStream.writeObject(o);
            objOutputStream.flush();

        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (objOutputStream != null) {
                try {
                    objOutputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public Object getFileItem(String key) {
        Object o = null;
        ObjectInputStream objInputStream = null;

        try {
            File file = new File(mContext.getFilesDir(), key);

            // The early return still passes through finally; objInputStream is null at that point,
            // so nothing is closed.
            if (file.exists() == false) {
                return o;
            }

            objInputStream = new ObjectInputStream(new FileInputStream(file));
            o = objInputStream.readObject();

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } finally {
            if (objInputStream != null) {
                try {
                    objInputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return o;
    }

    @Override
    public void saveImageToSD(String filePath, Bitmap bitmap, int quality) throws IOException {

    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. openFileOutput places the file in getFilesDir(), so
     * getFileItem with the same name reads it back. Returns true only after both writeObject and
     * flush succeed.
     */
    @Override
    public boolean saveObject(Serializable ser, String file) {
        boolean saveOk = false;
        FileOutputStream f = null;
        ObjectOutputStream object = null;
        try {
            f = mContext.openFileOutput(file, 0);
            object = new ObjectOutputStream(f);
            object.writeObject(ser);
            object.flush();
            saveOk = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the ObjectOutputStream also closes f; the second close is harmless, and
            // exceptions from either close are ignored.
            if (object != null) {
                try {
                    object.close();
                } catch (Exception e) {
                }
            }
            if (f != null) {
                try {
                    f.close();
                } catch (Exception e) {
                }
            }
        }
        return saveOk;
    }

    @SuppressWarnings("unused")
    private boolean isExistDataCache(String cachefile) {
        boolean exist = false;
        File data = mContext.getFileStreamPath(cachefile);
        if (data.exists()) {
            exist = true;
        }

        return exist;
    }

    /**
     * 清除缓存
     */
    public void clearAppCache() {
        // Passing the current time as the cutoff makes every entry last modified before this call
        // eligible for deletion. That includes data written by addFileItem and saveObject, not
        // just cache files.
        clearCacheFolder(mContext.getFilesDir(), System.currentTimeMillis());
        clearCacheFolder(mContext.getCacheDir(), System.currentTimeMillis());
    }

    public long getCacheSize() {
        long filesDir = 0;
        long cacheDir = 0;

        File fileDir = mContext.getFilesDir();
        File cacheDirFile = mContext.getCacheDir();

        return filesDir + cacheDir;

    }

    /**
     * 清除缓存目录
     *
     * @param dir     目录
     * @param curTime 当前系统时间
     * @return 删除的文件数
     */
    public int clearCacheFolder(File dir, long curTime) {
        // Returns the number of entries actually deleted, including those deleted inside
        // subdirectories.
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    // Subdirectories are cleared first because File.delete removes only an empty
                    // directory. The directory itself then counts if it was older than curTime and
                    // is now empty. For example, an old subfolder holding one old file, with two
                    // old files beside it, gives 1 + 1 + 2 = 4.
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception stops the loop at this level and returns the count so far;
                // listFiles returning null for an unreadable directory is one such case.
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }
}
