/*
 * Holds a fixed, ordered catalogue of client flavors for a QA client picker and tracks which API
 * base URL has been chosen. One lazily created instance builds the catalogue once, then copies
 * each entry's name and launcher icon id into two parallel lists whose indices match the
 * catalogue, so a picker can show names and icons by position and pass that same position to
 * getFlavor. The chosen URL lives in shared preferences: setSelectedApiUrl writes it,
 * selectedApiUrl reads it back with a string-resource default, and currentFlavorPosition turns it
 * into a catalogue index by exact string comparison. allowEnableQaClients gates the whole feature
 * on the build's product flavor.
 */
package com.renlenor.mybuilder.utils

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.BuildConfig
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.SharedPreferencesManager
import com.renlenor.mybuilder.features.qa_clients.models.CustomFlavor
import com.renlenor.mybuilder.features.qa_clients.models.Flavor

/**
 * The constructor is private, so the only instance is the one HOLDER creates. Property
 * initializers and the init block run top to bottom in declaration order, and the init block
 * depends on everything declared above it already being set.
 */
class QAFlavorUtils private constructor() {
    /**
     * The catch-all entry, placed last in flavors. currentFlavorPosition falls back to its index
     * when no catalogue URL equals the stored one. It must be declared before flavors so that it
     * is already constructed when the list literal below refers to it.
     */
    private val customFlavor = CustomFlavor()
    /**
     * Flavor names in catalogue order, filled once by the init block, so the name at index i
     * belongs to getFlavor(i). The getter hands out this same list object rather than a copy, so
     * every caller sees the contents the init block added.
     */
    val flavorNames = ArrayList<String>()
        get() = field

    /**
     * Launcher icon resource ids, kept parallel to flavorNames with one entry per flavor in the
     * same order. The QA Client and QA Staging entries pass no iconResId, so their slots hold
     * whatever default Flavor declares for that parameter.
     */
    val flavorImages = ArrayList<Int>()
        get() = field

    /**
     * A position in this list is the identifier shared by the picker, flavorNames, flavorImages
     * and getFlavor, so inserting, removing or reordering entries shifts every later position. As
     * written it has 113 entries. Client App 1 to 53 sit at indices 0 to 52 and QA Client at 53.
     * Client App 54 to 66 sit at 54 to 66 and QA Staging at 67. Client App 67 to 110 sit at 68 to
     * 111, and customFlavor is at 112. Matching is exact, so a stored URL must use the same scheme
     * as its entry here; the last three client entries use https for their second URL, while the
     * earlier entries use http.
     */
    private val flavors = arrayListOf(
        Flavor(
            "Client App 1",
            "https://api.client1.example",
            "http://client1.staging.example",
            logoResId = R.drawable.logo_amare,
            iconResId = R.drawable.ic_launcher_amare
        ),
        Flavor(
            "Client App 2",
            "https://api.client2.example",
            "http://client2.staging.example",
            logoResId = R.drawable.logo_amp,
            iconResId = R.drawable.ic_launcher_amp
        ),
        Flavor(
            "Client App 3",
            "https://api.client3.example",
            "http://client3.staging.example",
            logoResId = R.drawable.logo_anovite,
            iconResId = R.drawable.ic_launcher_anovite
        ),
        Flavor(
            "Client App 4",
            "https://api.client4.example",
            "http://client4.staging.example",
            logoResId = R.drawable.logo_apimyi9lifeglobal,
            iconResId = R.drawable.ic_launcher_apimyi9lifeglobal
        ),
        Flavor(
            "Client App 5",
            "https://api.client5.example",
            "http://client5.staging.example",
            logoResId = R.drawable.logo_avisae,
            iconResId = R.drawable.ic_launcher_avisae
        ),
        Flavor(
            "Client App 6",
            "https://api.client6.example",
            "http://client6.staging.example",
            logoResId = R.drawable.logo_banyan,
            iconResId = R.drawable.ic_launcher_banyan
        ),
        Flavor(
            "Client App 7",
            "https://api.client7.example",
            "http://client7.staging.example",
            logoResId = R.drawable.logo_bmormobile,
            iconResId = R.drawable.ic_launcher_bmormobile
        ),
        Flavor(
            "Client App 8",
            "https://api.client8.example",
            "http://client8.staging.example",
            logoResId = R.drawable.logo_bodepro,
            iconResId = R.drawable.ic_launcher_bodepro
        ),
        Flavor(
            "Client App 9",
            "https://api.client9.example",
            "http://client9.staging.example",
            logoResId = R.drawable.logo_brightools,
            iconResId = R.drawable.ic_launcher_brightools
        ),
        Flavor(
            "Client App 10",
            "https://api.client10.example",
            "http://client10.staging.example",
            logoResId = R.drawable.logo_bucked,
            iconResId = R.drawable.ic_launcher_bucked
        ),
        Flavor(
            "Client App 11",
            "https://api.client11.example",
            "http://client11.staging.example",
            logoResId = R.drawable.logo_cloud9,
            iconResId = R.drawable.ic_launcher_cloud9
        ),
        Flavor(
            "Client App 12",
            "https://api.client12.example",
            "http://client12.staging.example",
            logoResId = R.drawable.logo_crushglobal,
            iconResId = R.drawable.ic_launcher_crushglobal
        ),
        Flavor(
            "Client App 13",
            "https://api.client13.example",
            "http://client13.staging.example",
            logoResId = R.drawable.logo_ctfo,
            iconResId = R.drawable.ic_launcher_ctfo
        ),
        Flavor(
            "Client App 14",
            "https://api.client14.example",
            "http://client14.staging.example",
            logoResId = R.drawable.logo_direct, iconResId = R.drawable.ic_launcher_direct
        ),
        Flavor(
            "Client App 15",
            "https://api.client15.example",
            "http://client15.staging.example",
            logoResId = R.drawable.logo_elepreneurs,
            iconResId = R.drawable.ic_launcher_elepreneurs
        ),
        Flavor(
            "Client App 16",
            "https://api.client16.example",
            "http://client16.staging.example",
            logoResId = R.drawable.logo_empirebuilders,
            iconResId = R.drawable.ic_launcher_empirebuilders
        ),
        Flavor(
            "Client App 17",
            "https://api.client17.example",
            "http://client17.staging.example",
            logoResId = R.drawable.logo_engage,
            iconResId = R.drawable.ic_launcher_engage
        ),
        Flavor(
            "Client App 18",
            "https://api.client18.example",
            "http://client18.staging.example",
            logoResId = R.drawable.logo_evolv,
            iconResId = R.drawable.ic_launcher_evolv
        ),
        Flavor(
            "Client App 19",
            "https://api.client19.example",
            "http://client19.staging.example",
            logoResId = R.drawable.logo_gps,
            iconResId = R.drawable.ic_launcher_gps
        ),
        Flavor(
            "Client App 20",
            "https://api.client20.example",
            "http://client20.staging.example",
            logoResId = R.drawable.logo_halelife,
            iconResId = R.drawable.ic_launcher_halelife
        ),
        Flavor(
            "Client App 21",
            "https://api.client21.example",
            "http://client21.staging.example",
            logoResId = R.drawable.logo_healthfix,
            iconResId = R.drawable.ic_launcher_healthfix
        ),
        Flavor(
            "Client App 22",
            "https://api.client22.example",
            "http://client22.staging.example",
            logoResId = R.drawable.logo_hello,
            iconResId = R.drawable.ic_launcher_hellobrightools
        ),
        Flavor(
            "Client App 23",
            "https://api.client23.example",
            "http://client23.staging.example",
            logoResId = R.drawable.logo_idlife,
            iconResId = R.drawable.ic_launcher_idlife
        ),
        Flavor(
            "Client App 24",
            "https://api.client24.example",
            "http://client24.staging.example",
            logoResId = R.drawable.logo_ieocertified,
            iconResId = R.drawable.ic_launcher_ieocertified
        ),
        Flavor(
            "Client App 25",
            "https://api.client25.example",
            "http://client25.staging.example",
            logoResId = R.drawable.logo_interduce,
            iconResId = R.drawable.ic_launcher_interduce
        ),
        Flavor(
            "Client App 26",
            "https://api.client26.example",
            "http://client26.staging.example",
            logoResId = R.drawable.logo_iownmylife,
            iconResId = R.drawable.ic_launcher_iownmylife
        ),
        Flavor(
            "Client App 27",
            "https://api.client27.example",
            "http://client27.staging.example",
            logoResId = R.drawable.logo_iris,
            iconResId = R.drawable.ic_launcher_iris
        ),
        Flavor(
            "Client App 28", "https://api.client28.example",
            "http://client28.staging.example",
            logoResId = R.drawable.logo_javita,
            iconResId = R.drawable.ic_launcher_javita
        ),
        Flavor(
            "Client App 29",
            "https://api.client29.example",
            "http://client29.staging.example",
            logoResId = R.drawable.logo_juuva,
            iconResId = R.drawable.ic_launcher_juuva
        ),
        Flavor(
            "Client App 30",
            "https://api.client30.example",
            "http://client30.staging.example",
            logoResId = R.drawable.logo_kyani,
            iconResId = R.drawable.ic_launcher_kyani
        ),
        Flavor(
            "Client App 31",
            "https://api.client31.example",
            "http://client31.staging.example",
            logoResId = R.drawable.logo_lifeconnect,
            iconResId = R.drawable.ic_launcher_lifeconnect
        ),
        Flavor(
            "Client App 32", "https://api.client32.example",
            "http://client32.staging.example",
            logoResId = R.drawable.logo_mannatech,
            iconResId = R.drawable.ic_launcher_mannatech
        ),
        Flavor(
            "Client App 33",
            "https://api.client33.example",
            "http://client33.staging.example",
            logoResId = R.drawable.logo_moderelife,
            iconResId = R.drawable.ic_launcher_modere
        ),
        Flavor(
            "Client App 34",
            "https://api.client34.example",
            "http://client34.staging.example",
            logoResId = R.drawable.logo_monat,
            iconResId = R.drawable.ic_launcher_monat
        ),
        Flavor(
            "Client App 35",
            "https://api.client35.example",
            "http://client35.staging.example",
            logoResId = R.drawable.logo_morinda,
            iconResId = R.drawable.ic_launcher_morinda
        ),
        Flavor(
            "Client App 36",
            "https://api.client36.example",
            "http://client36.staging.example",
            logoResId = R.drawable.logo_myasili,
            iconResId = R.drawable.ic_launcher_myasili
        ),
        Flavor(
            "Client App 37", "https://api.client37.example",
            "http://client37.staging.example",
            logoResId = R.drawable.logo_mydailychoice,
            iconResId = R.drawable.ic_launcher_mydailychoice
        ),
        Flavor(
            "Client App 38",
            "https://api.client38.example",
            "http://client38.staging.example",
            logoResId = R.drawable.logo_myvasayo,
            iconResId = R.drawable.ic_launcher_myvasayo
        ),
        Flavor(
            "Client App 39",
            "https://api.client39.example",
            "http://client39.staging.example",
            logoResId = R.drawable.logo_navan,
            iconResId = R.drawable.ic_launcher_navan
        ),
        Flavor(
            "Client App 40",
            "https://api.client40.example",
            "http://client40.staging.example",
            logoResId = R.drawable.logo_nerium,
            iconResId = R.drawable.ic_launcher_nerium
        ),
        Flavor(
            "Client App 41",
            "https://api.client41.example",
            "http://client41.staging.example",
            logoResId = R.drawable.logo_newyounow, iconResId = R.drawable.ic_launcher_newyou
        ),
        Flavor(
            "Client App 42",
            "https://api.client42.example",
            "http://client42.staging.example",
            logoResId = R.drawable.logo_nuskin,
            iconResId = R.drawable.ic_launcher_nuskin
        ),
        Flavor(
            "Client App 43",
            "https://api.client43.example",
            "http://client43.staging.example",
            logoResId = R.drawable.logo_o2connection,
            iconResId = R.drawable.ic_launcher_o2connection
        ),
        Flavor(
            "Client App 44",
            "https://api.client44.example",
            "http://client44.staging.example",
            logoResId = R.drawable.logo_ondoc,
            iconResId = R.drawable.ic_launcher_ondoc
        ),
        Flavor(
            "Client App 45",
            "https://api.client45.example",
            "http://client45.staging.example",
            logoResId = R.drawable.logo_prime,
            iconResId = R.drawable.ic_launcher_prime
        ),
        Flavor(
            "Client App 46",
            "https://api.client46.example",
            "http://client46.staging.example",
            logoResId = R.drawable.logo_purebiz,
            iconResId = R.drawable.ic_launcher_purebiz
        ),
        Flavor(
            "Client App 47",
            "https://api.client47.example",
            "http://client47.staging.example",
            logoResId = R.drawable.logo_purium,
            iconResId = R.drawable.ic_launcher_purium
        ),
        Flavor(
            "Client App 48",
            "https://api.client48.example",
            "http://client48.staging.example",
            logoResId = R.drawable.logo_qconnectpro, iconResId = R.drawable.ic_launcher_qconnectpro
        ),
        Flavor(
            "Client App 49",
            "https://api.client49.example",
            "http://client49.staging.example",
            logoResId = R.drawable.logo_revitalu,
            iconResId = R.drawable.ic_launcher_revitalu
        ),
        Flavor(
            "Client App 50",
            "https://api.client50.example",
            "http://client50.staging.example",
            logoResId = R.drawable.logo_ruvishare, iconResId = R.drawable.ic_launcher_ruvishare
        ),
        Flavor(
            "Client App 51",
            "https://api.client51.example",
            "http://client51.staging.example",
            logoResId = R.drawable.logo_rxhacker, iconResId = R.drawable.ic_launcher_rxhacker
        ),
        Flavor(
            "Client App 52",
            "https://api.client52.example",
            "http://client52.staging.example",
            logoResId = R.drawable.logo_seacret, iconResId = R.drawable.ic_launcher_seacret
        ),
        Flavor(
            "Client App 53",
            "https://api.client53.example",
            "http://client53.staging.example",
            logoResId = R.drawable.logo_selfmadewoman, iconResId = R.drawable.ic_launcher_selfmadewoman
        ),
        Flavor(
            "QA Client",
            "https://api.qa.example",
            "http://qa.staging.example",
            logoResId = R.drawable.logo_sendbrigtools
        ),
        Flavor(
            "Client App 54",
            "https://api.client54.example",
            "http://client54.staging.example",
            logoResId = R.drawable.logo_senebiz, iconResId = R.drawable.ic_launcher_senebiz
        ),
        Flavor(
            "Client App 55",
            "https://api.client55.example",
            "http://client55.staging.example",
            logoResId = R.drawable.logo_sharevalentus, iconResId = R.drawable.ic_launcher_sharevalentus
        ),
        Flavor(
            "Client App 56",
            "https://api.client56.example",
            "http://client56.staging.example",
            logoResId = R.drawable.logo_sisel,
            iconResId = R.drawable.ic_launcher_sisel
        ),
        Flavor(
            "Client App 57",
            "https://api.client57.example",
            "http://client57.staging.example",
            logoResId = R.drawable.logo_soc,
            iconResId = R.drawable.ic_launcher_soc
        ),
        Flavor(
            "Client App 58",
            "https://api.client58.example",
            "http://client58.staging.example",
            logoResId = R.drawable.logo_stream, iconResId = R.drawable.ic_launcher_stream
        ),
        Flavor(
            "Client App 59",
            "https://api.client59.example",
            "http://client59.staging.example",
            logoResId = R.drawable.logo_taggcrm, iconResId = R.drawable.ic_launcher_taggcrm
        ),
        Flavor(
            "Client App 60",
            "https://api.client60.example",
            "http://client60.staging.example",
            logoResId = R.drawable.logo_tavala, iconResId = R.drawable.ic_launcher_tavala
        ),
        Flavor(
            "Client App 61",
            "https://api.client61.example",
            "http://client61.staging.example",
            logoResId = R.drawable.logo_teamneolife, iconResId = R.drawable.ic_launcher_teamneolife
        ),
        Flavor(
            "Client App 62",
            "https://api.client62.example",
            "http://client62.staging.example",
            logoResId = R.drawable.logo_traverus, iconResId = R.drawable.ic_launcher_traverus
        ),
        Flavor(
            "Client App 63",
            "https://api.client63.example",
            "http://client63.staging.example",
            logoResId = R.drawable.logo_ultirus, iconResId = R.drawable.ic_launcher_ultirus
        ),
        Flavor(
            "Client App 64",
            "https://api.client64.example",
            "http://client64.staging.example",
            logoResId = R.drawable.logo_upshoot,
            iconResId = R.drawable.ic_launcher_upshoot
        ),
        Flavor(
            "Client App 65",
            "https://api.client65.example",
            "http://client65.staging.example",
            logoResId = R.drawable.logo_vasayo, iconResId = R.drawable.ic_launcher_vasayo
        ),
        Flavor(
            "Client App 66",
            "https://api.client66.example",
            "http://client66.staging.example",
            logoResId = R.drawable.logo_verbcrm, iconResId = R.drawable.ic_launcher_verbcrm
        ),
        Flavor(
            "QA Staging",
            "https://api.qa.staging.example",
            "http://qa.staging.example",
            logoResId = R.drawable.logo_verbqastaging
        ),
        Flavor(
            "Client App 67",
            "https://api.client67.example",
            "http://client67.staging.example",
            logoResId = R.drawable.logo_viiva,
            iconResId = R.drawable.ic_launcher_viiva
        ),
        Flavor(
            "Client App 68",
            "https://api.client68.example",
            "http://client68.staging.example",
            logoResId = R.drawable.logo_viridian, iconResId = R.drawable.ic_launcher_viridian
        ),
        Flavor(
            "Client App 69",
            "https://api.client69.example",
            "http://client69.staging.example",
            logoResId = R.drawable.logo_vni, iconResId = R.drawable.ic_launcher_vni
        ),
        Flavor(
            "Client App 70",
            "https://api.client70.example",
            "http://client70.staging.example",
            logoResId = R.drawable.logo_wakaya, iconResId = R.drawable.ic_launcher_wakaya
        ),
        Flavor(
            "Client App 71",
            "https://api.client71.example",
            "http://client71.staging.example",
            logoResId = R.drawable.logo_wellbeyond, iconResId = R.drawable.ic_launcher_wellbeyond
        ),
        Flavor(
            "Client App 72",
            "https://api.client72.example",
            "http://client72.staging.example",
            logoResId = R.drawable.logo_xyngularshare, iconResId = R.drawable.ic_launcher_xyngularshare
        ),
        Flavor(
            "Client App 73",
            "https://api.client73.example",
            "http://client73.staging.example",
            logoResId = R.drawable.logo_youngevity, iconResId = R.drawable.ic_launcher_youngevity
        ),
        Flavor(
            "Client App 74",
            "https://api.client74.example",
            "http://client74.staging.example",
            logoResId = R.drawable.logo_youngliving, iconResId = R.drawable.ic_launcher_youngliving
        ),
        Flavor(
            "Client App 75",
            "https://api.client75.example",
            "http://client75.staging.example",
            logoResId = R.drawable.logo_zennoa,
            iconResId = R.drawable.ic_launcher_zennoa
        ),
        Flavor(
            "Client App 76",
            "https://api.client76.example",
            "http://client76.staging.example",
            logoResId = R.drawable.logo_zija, iconResId = R.drawable.ic_launcher_zija
        ),
        Flavor(
            "Client App 77",
            "https://api.client77.example",
            "http://client77.staging.example",
            logoResId = R.drawable.logo_zilis,
            iconResId = R.drawable.ic_launcher_zilis
        ),
        Flavor(
            "Client App 78",
            "https://api.client78.example",
            "http://client78.staging.example",
            logoResId = R.drawable.logo_zyia,
            iconResId = R.drawable.ic_launcher_zyia
        ),
        Flavor(
            "Client App 79",
            "https://api.client79.example",
            "http://client79.staging.example",
            logoResId = R.drawable.logo_simplyfun, iconResId = R.drawable.ic_launcher_simplyfun
        ),
        Flavor(
            "Client App 80",
            "https://api.client80.example",
            "http://client80.staging.example",
            logoResId = R.drawable.logo_asea,
            iconResId = R.drawable.ic_launcher_asea
        ),
        Flavor(
            "Client App 81",
            "https://api.client81.example",
            "http://client81.staging.example",
            logoResId = R.drawable.logo_jifu, iconResId = R.drawable.ic_launcher_jifu
        ),
        Flavor(
            "Client App 82",
            "https://api.client82.example",
            "http://client82.staging.example",
            logoResId = R.drawable.logo_nuvita, iconResId = R.drawable.ic_launcher_nuvita
        ),
        Flavor(
            "Client App 83",
            "https://api.client83.example",
            "http://client83.staging.example",
            logoResId = R.drawable.logo_liveultimate, iconResId = R.drawable.ic_launcher_liveultimate
        ),
        Flavor(
            "Client App 84",
            "https://api.client84.example",
            "http://client84.staging.example",
            logoResId = R.drawable.logo_triprides, iconResId = R.drawable.ic_launcher_triprides
        ),
        Flavor(
            "Client App 85",
            "https://api.client85.example",
            "http://client85.staging.example",
            logoResId = R.drawable.logo_tranont, iconResId = R.drawable.ic_launcher_tranont
        ),
        Flavor(
            "Client App 86",
            "https://api.client86.example",
            "http://client86.staging.example",
            logoResId = R.drawable.logo_points, iconResId = R.drawable.ic_launcher_points
        ),
        Flavor(
            "Client App 87",
            "https://api.client87.example",
            "http://client87.staging.example",
            logoResId = R.drawable.logo_lbri, iconResId = R.drawable.ic_launcher_lbri
        ),
        Flavor(
            "Client App 88",
            "https://api.client88.example",
            "http://client88.staging.example",
            logoResId = R.drawable.logo_thrivelife, iconResId = R.drawable.ic_launcher_thrivelife
        ),
        Flavor(
            "Client App 89",
            "https://api.client89.example",
            "http://client89.staging.example",
            logoResId = R.drawable.logo_qfit, iconResId = R.drawable.ic_launcher_qfit
        ),
        Flavor(
            "Client App 90",
            "https://api.client90.example",
            "http://client90.staging.example",
            logoResId = R.drawable.logo_shaklee, iconResId = R.drawable.ic_launcher_shaklee
        ),
        Flavor(
            "Client App 91",
            "https://api.client91.example",
            "http://client91.staging.example",
            logoResId = R.drawable.logo_hulsa, iconResId = R.drawable.ic_launcher_hulsa
        ),
        Flavor(
            "Client App 92",
            "https://api.client92.example",
            "http://client92.staging.example",
            logoResId = R.drawable.logo_sandc, iconResId = R.drawable.ic_launcher_sandc
        ),
        Flavor(
            "Client App 93",
            "https://api.client93.example",
            "http://client93.staging.example",
            logoResId = R.drawable.logo_marketamerica, iconResId = R.drawable.ic_launcher_marketamerica
        ),
        Flavor(
            "Client App 94",
            "https://api.client94.example",
            "http://client94.staging.example",
            logoResId = R.drawable.logo_swych, iconResId = R.drawable.ic_launcher_swych
        ),
        Flavor(
            "Client App 95",
            "https://api.client95.example",
            "http://client95.staging.example",
            logoResId = R.drawable.logo_gamerz, iconResId = R.drawable.ic_launcher_gamerz
        ),
        Flavor(
            "Client App 96",
            "https://api.client96.example",
            "http://client96.staging.example",
            logoResId = R.drawable.logo_capstone,
            iconResId = R.drawable.ic_launcher_capstone
        ),
        Flavor(
            "Client App 97",
            "https://api.client97.example",
            "http://client97.staging.example",
            logoResId = R.drawable.logo_chalk, iconResId = R.drawable.ic_launcher_chalk
        ),
        Flavor(
            "Client App 98",
            "https://api.client98.example",
            "http://client98.staging.example",
            logoResId = R.drawable.logo_vaa, iconResId = R.drawable.ic_launcher_vaa
        ),
        Flavor(
            "Client App 99",
            "https://api.client99.example",
            "http://client99.staging.example",
            logoResId = R.drawable.logo_nevetica, iconResId = R.drawable.ic_launcher_nevetica
        ),
        Flavor(
            "Client App 100",
            "https://api.client100.example",
            "http://client100.staging.example",
            logoResId = R.drawable.logo_excel, iconResId = R.drawable.ic_launcher_excel
        ),
        Flavor(
            "Client App 101",
            "https://api.client101.example",
            "http://client101.staging.example",
            logoResId = R.drawable.logo_truaura, iconResId = R.drawable.ic_launcher_truaura
        ),
        Flavor(
            "Client App 102",
            "https://api.client102.example",
            "http://client102.staging.example",
            logoResId = R.drawable.logo_griddy, iconResId = R.drawable.ic_launcher_griddy
        ),
        Flavor(
            "Client App 103",
            "https://api.client103.example",
            "http://client103.staging.example",
            logoResId = R.drawable.logo_limelife, iconResId = R.drawable.ic_launcher_limelife
        ),
        Flavor(
            "Client App 104",
            "https://api.client104.example",
            "http://client104.staging.example",
            logoResId = R.drawable.logo_nulife, iconResId = R.drawable.ic_launcher_nulife
        ),
        Flavor(
            "Client App 105",
            "https://api.client105.example",
            "http://client105.staging.example",
            logoResId = R.drawable.logo_inklings,
            iconResId = R.drawable.ic_launcher_inklings
        ),
        Flavor(
            "Client App 106",
            "https://api.client106.example",
            "http://client106.staging.example",
            logoResId = R.drawable.logo_beyondslim,
            iconResId = R.drawable.ic_launcher_beyondslim
        ),
        Flavor(
            "Client App 107",
            "https://api.client107.example",
            "http://client107.staging.example",
            logoResId = R.drawable.logo_uwe,
            iconResId = R.drawable.ic_launcher_uwe
        ),
        Flavor(
            "Client App 108",
            "https://api.client108.example",
            "https://client108.staging.example",
            logoResId = R.drawable.logo_b3,
            iconResId = R.drawable.ic_launcher_b3
        ),
        Flavor(
            "Client App 109",
            "https://api.client109.example",
            "https://client109.staging.example",
            logoResId = R.drawable.logo_trubids,
            iconResId = R.drawable.ic_launcher_trubids
        ),
        Flavor(
            "Client App 110",
            "https://api.client110.example",
            "https://client110.staging.example",
            logoResId = R.drawable.logo_nulifeshare,
            iconResId = R.drawable.ic_launcher_nulifeshare
        ),
        customFlavor
    )

    /**
     * This block sits after flavors because the loop needs the finished list, and flavorNames and
     * flavorImages are declared above it, so both exist when it runs. The constructor is private
     * and only HOLDER calls it, so the block runs once and the lists are filled once.
     */
    init {
        // prepare flavor names and icons lists
        for (flavor in flavors) {
            // A name and an icon id are added in the same pass for each flavor, which keeps both
            // lists the same length as flavors and aligned index for index.
            flavorNames.add(flavor.name)
            flavorImages.add(flavor.iconResId)
        }
    }

    /**
     * Nothing is cached here. Each read scans the catalogue against the value selectedApiUrl
     * returns at that moment, so it follows any URL stored through setSelectedApiUrl since the
     * last read.
     */
    val currentFlavorPosition: Int
        get() {
            for ((index, flavor) in flavors.withIndex()) {
                // Each isEndpointSelected call reads selectedApiUrl again, so when nothing matches
                // the loop makes two preference reads per entry, 226 for the 113 entries. The test
                // is plain String equality on both URLs of the entry. A trailing slash, a
                // different scheme or different letter case means no match.
                if (isEndpointSelected(flavor.prdApiUrl) || isEndpointSelected(flavor.stgApiUrl)) {
                    // customFlavor is also in the loop, so if one of its own URLs equals the
                    // stored value, it is returned here with the same index the fallback below
                    // would give.
                    return index
                }
            }
            // This line is reached only when no entry's URLs equal the stored value, for example
            // when the stored value is the resource default and no entry carries that exact
            // string. It returns customFlavor's position, which is 112 with the list as written.
            // indexOf compares with equals, so it gives the first entry equal to customFlavor.
            return flavors.indexOf(customFlavor)
        }

    /**
     * Returns the catalogue entry for a picker position. Positions are the same indices used by
     * flavorNames and flavorImages and the value returned by currentFlavorPosition, so any of
     * those can be passed straight in.
     */
    fun getFlavor(position: Int): Flavor {
        // There is no range check here. A position outside 0 until flavors.size, which is 0 to 112
        // with the list as written, throws IndexOutOfBoundsException from the ArrayList lookup,
        // and so does a negative position.
        return flavors[position]
    }

    /**
     * Holds the single instance. The JVM initialises this object the first time INSTANCE is read,
     * so the catalogue is not built until the companion's instance property is first used.
     */
    private object HOLDER {
        /**
         * Creating the object runs every property initializer and the init block, which builds
         * flavors and fills both parallel lists before any caller gets the reference.
         */
        val INSTANCE = QAFlavorUtils()
    }

    /**
     * Stores a new base URL in the same preference file and key that selectedApiUrl reads. That
     * shared slot is how currentFlavorPosition and isEndpointSelected later see the choice. The
     * method returns nothing, so callers cannot tell whether the value was accepted.
     */
    fun setSelectedApiUrl(apiUrl: String) {
        // Input that Utils.isValidUrl rejects is dropped silently, without an exception. Whatever
        // was stored before stays selected, and currentFlavorPosition keeps reporting the old
        // position.
        if (Utils.isValidUrl(apiUrl)) {
            // The value goes to the manager as given, with no trimming or normalising. It
            // therefore has to equal an entry's URL exactly, character for character, for
            // currentFlavorPosition to find that entry later.
            manager.change(PREF_FILE_NAME, KEY_QA_CLIENT_SELECTED_API_URL, apiUrl)
        }
    }

    /**
     * These members need no QAFlavorUtils instance. Reading selectedApiUrl, calling
     * isEndpointSelected or calling allowEnableQaClients does not trigger HOLDER, so it does not
     * build the catalogue. JvmStatic exposes them to Java callers as static members.
     */
    companion object {
        /**
         * The preference file name, shared by the writer setSelectedApiUrl and the reader
         * selectedApiUrl. If it is changed, the reader will no longer find values stored under the
         * old name.
         */
        private const val PREF_FILE_NAME = "AppConfig"
        /**
         * Obtained once, when the companion object is first initialised on first use of any
         * companion member. Every later read and write goes through this same manager reference.
         */
        private val manager = SharedPreferencesManager.getInstance()
        /**
         * The key under which the chosen base URL is stored. The reader and the writer both use
         * it, so they must agree on it. Renaming it leaves earlier selections under the old key,
         * where the reader no longer looks.
         */
        private const val KEY_QA_CLIENT_SELECTED_API_URL = "qa_client_selected_api_base_url"

        /**
         * Lazily resolves to HOLDER.INSTANCE. The default lazy mode is synchronized, and HOLDER's
         * class initialisation also happens only once, so every caller, on any thread, receives
         * the same object.
         */
        val instance: QAFlavorUtils by lazy {
            // Reading INSTANCE here is the first point at which the QAFlavorUtils constructor
            // runs, so the first access to instance pays the cost of building all 113 flavor
            // entries.
            HOLDER.INSTANCE
        }

        /**
         * Read from the manager on every access, with nothing cached in this class. The third
         * argument is the text of the R.string.api_endpoint resource, fetched through
         * App.instance, and is offered as the default for when no value is stored. App.instance
         * must therefore be available whenever this is read.
         */
        @JvmStatic
        val selectedApiUrl: String
            get() = manager.getString(
                PREF_FILE_NAME,
                KEY_QA_CLIENT_SELECTED_API_URL,
                App.instance.getString(R.string.api_endpoint)
            )

        /**
         * Answers whether the given string is the stored base URL, by comparing it with a fresh
         * read of selectedApiUrl.
         */
        @JvmStatic
        fun isEndpointSelected(url: String): Boolean {
            return url == selectedApiUrl
        }

        /**
         * The product flavor name compared against in allowEnableQaClients. It must spell the
         * Gradle flavor name exactly, because the comparison is plain string equality.
         */
        private const val FLAVOR_SEND_BRIGHTOOLS = "sendbrightools"

        /**
         * Returns true only when the build's product flavor equals FLAVOR_SEND_BRIGHTOOLS, and
         * false for every other flavor. BuildConfig.FLAVOR is a constant generated at build time,
         * so the result never changes while the app runs.
         */
        @JvmStatic
        fun allowEnableQaClients(): Boolean {
            // The generated BuildConfig for this module holds the name of the product flavor the
            // app was built from, so different flavors of the same source give different answers
            // here.
            val flavor = BuildConfig.FLAVOR
            // Kotlin's == on String compares content, not identity, and handles null without
            // throwing, so the order of the two operands does not change the result.
            return FLAVOR_SEND_BRIGHTOOLS == flavor
        }
    }
}
