/*
 * Describes one launch step that is read from JSON by Gson, stored by Realm and passed around as a
 * Parcelable. The slug is compared against the TYPE_ constants, and the step carries a completed
 * flag from JSON plus a local read flag. writeToParcel and the parcel constructor must keep the
 * same field order, because Parcel values are read back strictly in the sequence they were
 * written.
 */
package com.renlenor.mybuilder.features.launch_steps.data.launch_step;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class LaunchStep extends RealmObject implements Parcelable {

    /**
     * Slug values a step can be matched against; TYPE_MESSAGE is the only one this class compares
     * with.
     */
    public static final String TYPE_CONTACTS = "tag_contacts";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_URL = "url";
    public static final String TYPE_BIO = "bio";
    public static final String TYPE_MESSAGE = "message";
    public static final String EXTRA = "launch_step_extra";

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("button_text")
    @Expose
    private String buttonText;
    @SerializedName("action_data")
    @Expose
    private String actionData;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("completed_by_user")
    @Expose
    private boolean completedByUser;
    /**
     * Local-only flag: Realm does not store it and it is not written to the parcel, so it is false
     * again after reloading or unparcelling.
     */
    @Ignore
    private boolean readByUser;

    public boolean isReadByUser() {
        // A step whose slug is "message" counts as read whatever the flag holds; any other step is
        // read only once the flag is set.
        return (getSlug() != null && getSlug().equals(TYPE_MESSAGE) || readByUser);
    }

    public void setReadByUser(boolean readByUser) {
        this.readByUser = readByUser;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public String getSlug() {
        // A null slug comes back as an empty string, so callers can compare it without a null
        // check.
        return slug != null ? slug : "";
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public boolean isCompletedByUser() {
        return completedByUser;
    }

    public void setCompletedByUser(boolean completedByUser) {
        this.completedByUser = completedByUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(buttonText);
        dest.writeString(actionData);
        dest.writeString(slug);
        // The flag is stored as a byte, 1 for true and 0 for false, and the parcel constructor
        // treats any nonzero byte as true.
        dest.writeByte((byte) (completedByUser ? 1 : 0));
    }

    public LaunchStep() {
    }

    protected LaunchStep(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        buttonText = in.readString();
        actionData = in.readString();
        slug = in.readString();
        completedByUser = in.readByte() != 0;
    }

    public static final Creator<LaunchStep> CREATOR = new Creator<LaunchStep>() {
        @Override
        public LaunchStep createFromParcel(Parcel in) {
            return new LaunchStep(in);
        }

        @Override
        public LaunchStep[] newArray(int size) {
            return new LaunchStep[size];
        }
    };

    @Override
    public String toString() {
        return id + " " + title + " " + buttonText;
    }
}
