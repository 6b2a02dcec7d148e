package com.jalvirex.android.app_engine.interfaces;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.Serializable;

/**
 * 
 * @description 持久化缓存
 *
 */
public interface IDiskCache {
	
	
	/**
	* @description 把此对象保存到指定的文件中去
	* @param t
	* @param path
	* @return
	 */
	public boolean saveObject(Serializable t, String path);
	
	/**
	* @description 把bmp保存到指定的文件中去
	* @param path
	* @param bitmap
	* @throws IOException
	 */
	public void saveImageToSD(String path, Bitmap bitmap, int maxSize)throws IOException;

	/**
	* @description 生成临时文件
	* @param key 文件内容key值
	* @param value 文件内容
	 */
	public void addFileItem(String key, Object value);

	/**
	 * Companion to addFileItem; pair it with getCacheFileItem for reads.
	 */
	public void addCacheFileItem(String key, Object value);
	
	/**
	* @description 获取在文件内容中的key值
	* @return Object
	 */
	public Object getFileItem(String key);
	
	/**
	 * Reads what addCacheFileItem stored, not items from addFileItem.
	 */
	public Object getCacheFileItem(String key);
	
	/**
	* @description 清除app的所有缓存
	 */
	public void clearAppCache();
	
	/**
	* @description 获取应用的缓存大小
	* @return long
	 */
	public long getCacheSize();
	
	/*
	 * 根据路径获取图片
	 */
	public Bitmap getBitmapByPath(String path);
	
	/**
	 * Like the one-argument form, but the caller's decode options control sampling and format.
	 */
	public Bitmap getBitmapByPath(String path, BitmapFactory.Options options);
}
