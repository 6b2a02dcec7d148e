/*
 * A title–value pair. The fields are protected so subclasses can set them, and the no-argument
 * constructor leaves the title null and the value 0.
 */
package cn.garnobex.androidcharts.entity;

/**
 * 数据展示用实体类（标题、值）
 */
public class TitleValueEntity {

	/**
	 * 标题
	 */
	protected String title;

	/**
	 * 值
	 */
	protected float value;

	public TitleValueEntity(String title, float value) {
		super();
		this.title = title;
		this.value = value;
	}

	public TitleValueEntity() {
		super();
	}

	public String getTitle() {
		return title;
	}

	public float getValue() {
		return value;
	}
}
