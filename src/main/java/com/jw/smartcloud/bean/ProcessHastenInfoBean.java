/*
 * Holds one reminder message (title, content title and content) with the list of accounts it can
 * go to. The outer getters return "" or a new empty list for null fields, and the setters store
 * references as given. The nested AccountInfosBean implements Android Parcelable, so an account
 * list, each entry with its checked flag, can be carried across an Intent or Bundle.
 */
package com.jw.smartcloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProcessHastenInfoBean {

    public List<AccountInfosBean> accountInfos;
    public String content;
    public String contentTitle;
    public String title;

    public List<AccountInfosBean> getAccountInfos() {
        return accountInfos == null ? new ArrayList<>() : accountInfos;
    }

    public String getContent() {
        return content == null ? "" : content;
    }
    public String getContentTitle() {
        return contentTitle == null ? "" : contentTitle;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setAccountInfos(List<AccountInfosBean> accountInfos) {
        this.accountInfos = accountInfos;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Has only a Parcel constructor and no no-arg one; instances come from Parcel data, either
     * directly or through CREATOR.
     */
    public static class AccountInfosBean  implements Parcelable{

        public String accountId;
        public String accountName;
        public String avatar;
        public boolean checked;

        /**
         * Reads in exactly the order writeToParcel writes: three strings, then one byte. A change
         * to either method must be made in the other too, or values shift into the wrong fields.
         */
        public AccountInfosBean(Parcel in) {
            accountId = in.readString();
            accountName = in.readString();
            avatar = in.readString();
            // checked is sent as a byte, 1 or 0; any nonzero byte reads back as true.
            checked = in.readByte() != 0;
        }

        /**
         * Android uses this static CREATOR to rebuild instances from a Parcel; newArray returns a
         * typed array of the given size filled with nulls.
         */
        public static final Creator<AccountInfosBean> CREATOR = new Creator<AccountInfosBean>() {
            @Override
            public AccountInfosBean createFromParcel(Parcel in) {
                return new AccountInfosBean(in);
            }

            @Override
            public AccountInfosBean[] newArray(int size) {
                return new AccountInfosBean[size];
            }
        };

        public String getAccountId() {
            return accountId == null ? "" : accountId;
        }

        public String getAccountName() {
            return accountName == null ? "" : accountName;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accountId);
            dest.writeString(accountName);
            dest.writeString(avatar);
            // Booleans travel as one byte: true becomes 1 and false becomes 0, which matches the
            // read in the constructor.
            dest.writeByte((byte) (checked ? 1 : 0));
        }
    }
}
