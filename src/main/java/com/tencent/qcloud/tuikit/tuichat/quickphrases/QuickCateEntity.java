/*
 * Holds one quick-phrase category (id, name, default marker, sort and select flags) and lets
 * Android pass it between components through a Parcel. writeToParcel and the Parcel constructor
 * must read and write the same fields in the same order: id, then a presence byte followed by an
 * int for isDefault, then name, then one three-state byte each for isSort and isSelect.
 */
package com.tencent.qcloud.tuikit.tuichat.quickphrases;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickCateEntity implements Parcelable {
    private String id;
    private Integer isDefault;
    private String name;
    private Boolean isSort;
    private Boolean isSelect;

    /**
     * A new entity starts with both flags false, not null, so it writes 2 for each flag byte when
     * parcelled.
     */
    public QuickCateEntity() {
        id = null;
        isDefault = null;
        name = null;
        isSort = false;
        isSelect = false;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getSort() {
        return isSort;
    }

    public void setSort(Boolean sort) {
        isSort = sort;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    //region Parcel
    protected QuickCateEntity(Parcel in) {
        id = in.readString();
        // A presence byte of 0 means isDefault was null and no int follows; any other value means
        // the int comes next.
        if (in.readByte() == 0) {
            isDefault = null;
        } else {
            isDefault = in.readInt();
        }
        name = in.readString();
        byte tmpIsSort = in.readByte();
        // Decodes the writer's three states: 0 becomes null, 1 becomes true, and any other byte
        // becomes false.
        isSort = tmpIsSort == 0 ? null : tmpIsSort == 1;
        byte tmpIsSelect = in.readByte();
        isSelect = tmpIsSelect == 0 ? null : tmpIsSelect == 1;
    }

    public static final Creator<QuickCateEntity> CREATOR = new Creator<QuickCateEntity>() {
        @Override
        public QuickCateEntity createFromParcel(Parcel in) {
            return new QuickCateEntity(in);
        }

        @Override
        public QuickCateEntity[] newArray(int size) {
            return new QuickCateEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        if (isDefault == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isDefault);
        }
        dest.writeString(name);
        // Encodes null as 0, true as 1 and false as 2, so a null Boolean survives the round trip
        // instead of turning into false.
        dest.writeByte((byte) (isSort == null ? 0 : isSort ? 1 : 2));
        dest.writeByte((byte) (isSelect == null ? 0 : isSelect ? 1 : 2));
    }
    //endregion
}
