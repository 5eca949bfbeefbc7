/*
 * Gson model for an assets response that groups items by category key: audio, drip, link, panel,
 * pdf, presentation, survey, video and two training lists. Each category maps to one public list
 * with a plain getter and setter. Nothing else links the lists or checks them.
 */
package com.renlenor.mybuilder.features.media_list.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.features.samples.data.Sample;

import java.util.ArrayList;
import java.util.List;

public class Assets {

    /**
     * Every list starts empty. A key missing from the JSON therefore leaves an empty list rather
     * than null when Gson builds the object through the implicit no-arg constructor. An explicit
     * JSON null still overwrites the list with null.
     */
    @SerializedName("audio")
    @Expose
    public List<Asset> audio = new ArrayList<>();
    @SerializedName("drip")
    @Expose
    public List<Asset> drip = new ArrayList<>();
    @SerializedName("link")
    @Expose
    public List<Asset> link = new ArrayList<>();
    /**
     * Unlike every other category, this key holds Sample items, not Asset.
     */
    @SerializedName("myship_asset")
    @Expose
    public List<Sample> myshipAsset = new ArrayList<>();
    @SerializedName("panel")
    @Expose
    public List<Asset> panel = new ArrayList<>();
    @SerializedName("pdf")
    @Expose
    public List<Asset> pdf = new ArrayList<>();
    @SerializedName("presentation")
    @Expose
    public List<Asset> presentation = new ArrayList<>();
    @SerializedName("survey")
    @Expose
    public List<Asset> survey = new ArrayList<>();
    @SerializedName("video")
    @Expose
    public List<Asset> video = new ArrayList<>();
    @SerializedName("training_pdf")
    @Expose
    public List<Asset> trainingPdf = new ArrayList<>();
    @SerializedName("training_video")
    @Expose
    public List<Asset> trainingVideo = new ArrayList<>();

    /**
     * Getters return the live list, so a caller that modifies it changes this object.
     */
    public List<Asset> getAudio() {
        return audio;
    }

    /**
     * Setters replace the list reference outright; passing null undoes the empty-list default.
     */
    public void setAudio(List<Asset> audio) {
        this.audio = audio;
    }

    public List<Asset> getDrip() {
        return drip;
    }

    public void setDrip(List<Asset> drip) {
        this.drip = drip;
    }

    public List<Asset> getLink() {
        return link;
    }

    public void setLink(List<Asset> link) {
        this.link = link;
    }

    public List<Sample> getMyshipAsset() {
        return myshipAsset;
    }

    public void setMyshipAsset(List<Sample> myshipAsset) {
        this.myshipAsset = myshipAsset;
    }

    public List<Asset> getPanel() {
        return panel;
    }

    public void setPanel(List<Asset> panel) {
        this.panel = panel;
    }

    public List<Asset> getPdf() {
        return pdf;
    }

    public void setPdf(List<Asset> pdf) {
        this.pdf = pdf;
    }

    public List<Asset> getPresentation() {
        return presentation;
    }

    public void setPresentation(List<Asset> presentation) {
        this.presentation = presentation;
    }

    public List<Asset> getSurvey() {
        return survey;
    }

    public void setSurvey(List<Asset> survey) {
        this.survey = survey;
    }

    public List<Asset> getVideo() {
        return video;
    }

    public void setVideo(List<Asset> video) {
        this.video = video;
    }

    public List<Asset> getTrainingPdf() {
        return trainingPdf;
    }

    public void setTrainingPdf(List<Asset> trainingPdf) {
        this.trainingPdf = trainingPdf;
    }

    public List<Asset> getTrainingVideo() {
        return trainingVideo;
    }

    public void setTrainingVideo(List<Asset> trainingVideo) {
        this.trainingVideo = trainingVideo;
    }

}
