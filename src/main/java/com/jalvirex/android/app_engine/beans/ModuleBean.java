/*
 * A plain holder for one module definition, filled through setters. Every field stays null or 0
 * until its setter runs, and nothing checks that the values fit together.
 */
package com.jalvirex.android.app_engine.beans;

/**
 * 模块定义实体对象(engine_module_define中的module标签)
 */
public class ModuleBean {

    private String id;
    private short type;
    private String cls; // 模块对应的Activity类名
    private short category; // 模块类别，见ModuleCategory

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(short type) {
        this.type = type;
    }

    public String getCls() {
        return cls;
    }

    public void setCls(String cls) {
        this.cls = cls;
    }

    public short getCategory() {
        return category;
    }

    public void setCategory(short category) {
        this.category = category;
    }
}
