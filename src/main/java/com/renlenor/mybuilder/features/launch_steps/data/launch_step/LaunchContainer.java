/*
 * Holds the top-level list of step containers for the launch flow. The list is stored by Realm,
 * filled from JSON through Gson and passed between Android components as a Parcelable. Only the
 * list goes through the parcel: writeToParcel writes it as a typed list, and the parcel
 * constructor rebuilds it with LaunchStepContainer.CREATOR, so a recreated instance keeps the
 * default id 0. isCompleted summarises progress across the containers.
 */
package com.renlenor.mybuilder.features.launch_steps.data.launch_step;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class LaunchContainer extends RealmObject implements Parcelable {

    public static final String EXTRA = "launch_steps_extra";

    @SerializedName("launch_step_containers")
    @Expose
    private RealmList<LaunchStepContainer> launchStepContainers;
    @PrimaryKey
    private int id = 0;

    public LaunchContainer() {
        this.launchStepContainers = null;
    }

    protected LaunchContainer(Parcel in) {
        launchStepContainers = null;
        // The list is non-null after unparcelling; createTypedArrayList returns null when a null
        // list was written, and in that case the list stays empty.
        launchStepContainers = new RealmList<>();
        List tempList = in.createTypedArrayList(LaunchStepContainer.CREATOR);
        if (tempList != null) {
            launchStepContainers.addAll(tempList);
        }
    }

    public static final Creator<LaunchContainer> CREATOR = new Creator<LaunchContainer>() {
        @Override
        public LaunchContainer createFromParcel(Parcel in) {
            return new LaunchContainer(in);
        }

        @Override
        public LaunchContainer[] newArray(int size) {
            return new LaunchContainer[size];
        }
    };

    public RealmList<LaunchStepContainer> getLaunchStepContainers() {
        // When the field is null, a fresh empty list is returned but not stored, so items added to
        // it are not kept on this object.
        return launchStepContainers != null ? launchStepContainers : new RealmList<>();
    }

    public void setLaunchStepContainers(RealmList<LaunchStepContainer> launchStepContainers) {
        this.launchStepContainers = launchStepContainers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(launchStepContainers);
    }

    /**
     * Returns true for a null or empty list and otherwise true only when every container is
     * completed, e.g. flags [true, false] give false.
     */
    public boolean isCompleted() {
        if (launchStepContainers != null && launchStepContainers.size() > 0) {
            for (LaunchStepContainer container : launchStepContainers) {
                if (!container.isCompletedByUser()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "LaunchContainer ["
                + id + ", steps: "
                + (launchStepContainers != null ? launchStepContainers.size() : "null]") + "]";
    }
}
