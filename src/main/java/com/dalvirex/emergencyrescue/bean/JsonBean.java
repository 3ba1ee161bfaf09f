/*
 * An option for a picker view; getPickerViewText gives the picker name as the text to show.
 */
package com.dalvirex.emergencyrescue.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 选择器的一项，显示 name
 */
public class JsonBean implements IPickerViewData {
    private long id;
    private String name;

    public JsonBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * id stays 0 with this constructor, so use it only where the id is never read.
     */
    public JsonBean(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
