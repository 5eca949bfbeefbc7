/*
 * Keeps the state of a filter screen as lazily created LiveData: the current ContactsFilter, the
 * sample list and a selected sample id. The filter is either set directly or derived. Each
 * adapter-side setState stores that side's latest selection and recomputes the filter from both
 * sides through ContactsFilter.selectState. Samples are loaded once, when getSamples is first
 * called, through SampleLoader on the io scheduler. Filter writes are skipped until getState has
 * created the LiveData.
 */
package com.renlenor.mybuilder.features.samples.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renlenor.mybuilder.features.people_feed.ContactsFilter
import com.renlenor.mybuilder.features.samples.ContactsFilterFragment
import com.renlenor.mybuilder.features.samples.ContactsFilterFragment.ContactsAdapterSelect
import com.renlenor.mybuilder.features.samples.ContactsFilterFragment.SamplesAdapterSelect
import com.renlenor.mybuilder.features.samples.data.Sample

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * [ContactsFilterViewModel] handles data of filter case [ContactsFilter] and uses
 * in [ContactsFilterFragment]
 *
 * Operations can change state:
 *   * [setState] - sets filter mode [ContactsFilter] directly
 *   * [setState] (param: [ContactsAdapterSelect]) - Contacts Adapter side's data, also the same data as below
 *   * [setState] (param: [SamplesAdapterSelect]) - Samples Adapter side's data, also the same data as above
 * */
class ContactsFilterViewModel: ViewModel() {

    private val disposable = CompositeDisposable()

    private var filterState: MutableLiveData<ContactsFilter>? = null
    private var sampleId: MutableLiveData<Int>? = null
    private var samples: MutableLiveData<List<Sample>>? = null

    /**
     * Latest selection from each adapter. Either may still be null when the other changes, and
     * both are always passed together to selectState.
     */
    private var samplesSelect: SamplesAdapterSelect? = null
    private var contactsSelect: ContactsAdapterSelect? = null

    fun getState(): LiveData<ContactsFilter> {

        if (filterState == null) {
            filterState = MutableLiveData()
            // The default applies only when the LiveData is first created.
            filterState?.value = ContactsFilter.All(false, false)
        }
        return filterState!!

    }

    fun getSamples(): LiveData<List<Sample>> {
        if (samples == null) {
            samples = MutableLiveData()
            // Loading starts only on first creation, so repeated calls never reload. The list has
            // no value until onSuccess runs.
            loadSamples()
        }
        return samples!!
    }

    private fun loadSamples() {

        disposable.add(Single.create(SampleLoader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Sample>>() {
                    override fun onSuccess(samplesList: List<Sample>) {
                        samples?.value = samplesList
                    }

                    // On failure the sample list keeps no value and nothing retries.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                }))

    }

    /**
     * Sets State from [SamplesAdapterSelect]
     * */
    fun setState(state: SamplesAdapterSelect) {

        samplesSelect = state
        setState()

    }

    /**
     * Sets State from [ContactsAdapterSelect]
     * */
    fun setState(state: ContactsAdapterSelect) {

        contactsSelect = state
        setState()

    }

    private fun setState() {
        // Recomputes from both stored selections, not just the one that changed.
        filterState?.value = ContactsFilter.selectState(samplesSelect, contactsSelect)
    }

    /**
     * Sets state directly
     * */
    fun setState(state: ContactsFilter) {

        // Leaves samplesSelect and contactsSelect untouched, so the next adapter-side setState
        // recomputes from them and overrides this value.
        filterState?.value = state

    }

    override fun onCleared() {
        super.onCleared()

        // Disposing cancels a load still running. Any subscription added to this container
        // afterwards is disposed at once.
        disposable.dispose()

    }

    /**
     * Id of the selected [Sample]
     * */
    fun getSampleId(): LiveData<Int> {

        if (sampleId == null) sampleId = MutableLiveData()
        return sampleId!!

    }

    fun setSampleId(id: Int) {

        // Creates the LiveData if getSampleId has not been called yet, so the id is kept for later
        // observers.
        if (sampleId == null) sampleId = MutableLiveData()
        sampleId?.value = id

    }

}
