/*
 * Groups a titled set of launch steps and computes progress positions from the steps' completed
 * flags. The group is stored by Realm, read from JSON through Gson and passed as a Parcelable.
 * getLastCompletedLaunchStep works on this container's own steps, while the static helpers take
 * any step or container list, such as one from getLaunchSteps or
 * LaunchContainer.getLaunchStepContainers. Parcel writing and reading share one field order, with
 * the steps last as a typed list, and equality depends on the title alone.
 */
package com.renlenor.mybuilder.features.launch_steps.data.launch_step;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class LaunchStepContainer extends RealmObject implements Parcelable {

    public static final String EXTRA = "launch_step_container_extra";
    public static final String EXTRA_POSITION_ACTIVE = "launch_step_container_extra_position";
    public static final String EXTRA_POSITION_CURRENT = "launch_step_container_extra_position_current";
    public static final String EXTRA_POSITION_STEP = "launch_step_container_extra_step";
    public static final String EXTRA_COMPLETABLE = "launch_step_completable";
    public static final String EXTRA_CONTAINER_POSITION = "container_position";

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("launch_step_count")
    @Expose
    private long launchStepCount;
    @SerializedName("icon_url")
    @Expose
    private String iconUrl;
    @SerializedName("icon_placeholder")
    @Expose
    private String iconPlaceholder;
    @SerializedName("completed_by_user")
    @Expose
    private boolean completedByUser;
    @SerializedName("launch_steps")
    @Expose
    private RealmList<LaunchStep> launchSteps;

    public LaunchStepContainer() {
        launchSteps = null;
    }

    protected LaunchStepContainer(Parcel in) {
        launchSteps = null;
        title = in.readString();
        launchStepCount = in.readLong();
        iconUrl = in.readString();
        iconPlaceholder = in.readString();
        completedByUser = in.readByte() != 0;
        // The step list is non-null after unparcelling and stays empty when the parcel held a null
        // list.
        launchSteps = new RealmList<>();
        List tempList = in.createTypedArrayList(LaunchStep.CREATOR);
        if (tempList != null) {
            launchSteps.addAll(tempList);
        }
    }

    public static final Creator<LaunchStepContainer> CREATOR = new Creator<LaunchStepContainer>() {
        @Override
        public LaunchStepContainer createFromParcel(Parcel in) {
            return new LaunchStepContainer(in);
        }

        @Override
        public LaunchStepContainer[] newArray(int size) {
            return new LaunchStepContainer[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getLaunchStepCount() {
        return launchStepCount;
    }

    public void setLaunchStepCount(long launchStepCount) {
        this.launchStepCount = launchStepCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconPlaceholder() {
        return iconPlaceholder != null ? iconPlaceholder : "";
    }

    public void setIconPlaceholder(String iconPlaceholder) {
        this.iconPlaceholder = iconPlaceholder;
    }

    public boolean isCompletedByUser() {
        return completedByUser;
    }

    public void setCompletedByUser(boolean completedByUser) {
        this.completedByUser = completedByUser;
    }

    public List<LaunchStep> getLaunchSteps() {
        // Returns the stored list as it is, which may be null, unlike
        // LaunchContainer.getLaunchStepContainers.
        return launchSteps;
    }

    public void setLaunchSteps(RealmList<LaunchStep> launchSteps) {
        this.launchSteps = launchSteps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeLong(launchStepCount);
        dest.writeString(iconUrl);
        dest.writeString(iconPlaceholder);
        dest.writeByte((byte) (completedByUser ? 1 : 0));
        dest.writeTypedList(launchSteps);
    }

    /**
     * Walks the steps from the start and stops at the first one that is null or not completed,
     * returning the index of the step before it. The result is -1 for a null list or an unfinished
     * first step, 0 for an empty list, and the list size rather than the last index when all steps
     * are done. For example, [done, done, not] gives 1 and [done, done, done] gives 3.
     */
    public int getLastCompletedLaunchStep() {
        int lastCompletedStep = 0;

        if (launchSteps != null) {
            for (int i = 0; i < launchSteps.size(); i++) {
                lastCompletedStep = i;

                LaunchStep step = launchSteps.get(i);

                if (step == null || !step.isCompletedByUser()) {
                    lastCompletedStep--;
                    break;
                } else if (i == launchSteps.size() - 1) {
                    lastCompletedStep = launchSteps.size();
                    break;
                }
            }
        } else {
            return -1;
        }

        return lastCompletedStep;
    }

    /**
     * Returns one past the index of the last completed step among all but the final step, so the
     * result is at most the last index, and completed steps need not be contiguous. Null lists and
     * lists of zero or one step give 0; e.g. [done, not, done, not] gives 3 and [done, done, done]
     * gives 2.
     */
    public static int getStepPosition(List<LaunchStep> launchSteps) {
        int stepPosition = 0;

        if (launchSteps != null && launchSteps.size() > 1) {

            int size = launchSteps.size() - 1;

            for (int i = 0; i < size; i++) {
                if (launchSteps.get(i).isCompletedByUser()) {
                    stepPosition = i + 1;
                }
            }
        }
        return stepPosition;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof LaunchStepContainer) {
            LaunchStepContainer other = (LaunchStepContainer) obj;
            // Two containers are equal when their titles match, including when both titles are
            // null; the other fields are ignored.
            return title != null ? title.equals(other.getTitle()) : other.getTitle() == null;
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Same constant for every instance.
        return 42;
    }

    /**
     * Returns one flag per step in list order, or an empty array for a null list.
     */
    public static boolean[] getStepProgress(List<LaunchStep> launchSteps) {
        boolean[] bools;
        if (launchSteps != null) {
            bools = new boolean[launchSteps.size()];
            for (int i = 0; i < launchSteps.size(); i++) {
                bools[i] = launchSteps.get(i).isCompletedByUser();
            }

            return bools;
        } else {
            return new boolean[0];
        }
    }

    /**
     * Returns one past the index of the last completed container, or 0 when none is completed or
     * the list is null. Gaps are not checked, e.g. [done, not, done] gives 3.
     */
    public static int getActivePosition(List<LaunchStepContainer> launchStepContainers) {

        int steps = 0;
        if (launchStepContainers != null) {

            for (int i = 0; i < launchStepContainers.size(); i++) {
                LaunchStepContainer container = launchStepContainers.get(i);

                if (container.isCompletedByUser()) {
                    steps = i + 1;
                }
            }
        }

        return steps;
    }

}
