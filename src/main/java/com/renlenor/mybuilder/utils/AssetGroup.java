/*
 * Groups either a list of samples with credit counters or a set of assets under one asset section,
 * depending on the constructor used; the other collection stays null. Identity comes only from the
 * section: equals and hashCode ignore the contents, so two groups for the same section collapse in
 * a hash set or map. Natural ordering sorts by the section's sort order, ascending.
 */
package com.renlenor.mybuilder.utils;

import androidx.annotation.NonNull;

import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.features.samples.data.Sample;

import java.util.List;
import java.util.Set;

public class AssetGroup implements Comparable<AssetGroup> {

    private List<Sample> mSamples;
    private AssetSection mAssetSection;
    private Set<AssetGeneric> mAssets;
    private int creditsCount = 0;
    private boolean creditsUpdated = false;

    public AssetGroup(List<Sample> samples, @NonNull AssetSection asset, int creditsCount, boolean creditsUpdated) {
        mSamples = samples;
        mAssetSection = asset;
        this.creditsCount = creditsCount;
        this.creditsUpdated = creditsUpdated;
    }

    /**
     * Credits keep their defaults of 0 and not updated, and samples() returns null for groups
     * built this way.
     */
    public AssetGroup(Set<AssetGeneric> assets, @NonNull AssetSection asset) {
        mAssets = assets;
        mAssetSection = asset;
    }

    public boolean isCreditsUpdated() {
        return creditsUpdated;
    }

    public int getCreditsCount() {
        return creditsCount;
    }

    public void setCreditsCount(int creditsCount) {
        this.creditsCount = creditsCount;
    }

    public void setCreditsUpdated(boolean creditsUpdated) {
        this.creditsUpdated = creditsUpdated;
    }

    public Set<AssetGeneric> assets() {
        return mAssets;
    }

    public List<Sample> samples() {
        return mSamples;
    }

    public AssetSection section() {
        return mAssetSection;
    }

    @Override
    public String toString() {
        return mAssetSection.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-group argument fails the instanceof test and yields false.
        if (obj instanceof  AssetGroup) {
            return mAssetSection.equals(((AssetGroup) obj).mAssetSection);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Math.abs(mAssetSection.hashCode());
    }

    @Override
    public int compareTo(@NonNull AssetGroup assetGroup) {
        // Groups with different sections but equal sort orders compare as 0, while equals still
        // reports them as different.
        return Integer.compare(section().getSortOrder(),
                assetGroup.section().getSortOrder());
    }

}
