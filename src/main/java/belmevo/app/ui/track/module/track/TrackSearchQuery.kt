/*
 * Searches stored tracking records for typed text and hands the ranked matches, each paired with
 * its cached translations, to a callback on the main thread. search opens a Realm, and
 * queryAndPublish reads detached copies, drops records pending deletion, orders them by matchRank
 * and publishes them. pause sets a flag that the next search clears; a search that reaches the
 * check after a pause publishes nothing.
 */
package belmevo.app.ui.track.module.track

import io.realm.Case
import io.realm.Realm
import io.realm.Sort
import java.util.ArrayList
import belmevo.app.fundamental.Tools.ThreadUtil
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.di.TrackDependencies

 class TrackSearchQuery(private val callback: (List<Pair2<TrackingDALModel, Map<String, String>?>>) -> Unit)
{
     private val appFacade=TrackDependencies.getInstance()

    private val trackingDal = appFacade.getTrackingDal()
    private val trackCategoryFilter = appFacade.getTimeProvider()
    private val translator=appFacade.getDataRepository()
    private val pendingDelHelper=appFacade.getNoPendingDelHelper()

    private var suspended=false

    private fun queryAndPublish(query: TrackSearchQuery, trackNo: String, t1: Realm)
    {
        // A record matches when its number or alias contains the text, ignoring case, or when its
        // tagType is one of the codes searchCodes returns for the text. copyFromRealm detaches the
        // rows, so they stay usable after the Realm is closed at the end of search's use block.
        val unfilterdResult = t1.copyFromRealm(t1.where(TrackingDALModel::class.java)
            .contains("trackNo", trackNo, Case.INSENSITIVE)
            .or()
            .contains("trackNoAlias", trackNo, Case.INSENSITIVE)
            .or()
            .`in`("tagType"
                ,query.trackCategoryFilter.searchCodes(trackNo).toTypedArray())
            .sort("latestUpdateTime", Sort.DESCENDING)
            .findAll())

        val result=ArrayList<TrackingDALModel>()
        unfilterdResult.forEach {
            if (!query.pendingDelHelper.containsTrackNo(it.trackNo)) {
                result.add(it)
            }
        }

        if(query.suspended)
        {
            return
        }

        // The sort is stable, so records of equal rank keep the newest-update-first order from the
        // query.
        result.sortWith(Comparator { a: TrackingDALModel, b: TrackingDALModel ->
            compareByMatch(
                query,
                trackNo,
                a,
                b
            )
        })

        val output = ArrayList<Pair2< TrackingDALModel,Map< String,String>?>>()
        result.forEach { trackPackage->
            val translatedRes = query.translator.getCachedTranslations(trackPackage)
            output.add(Pair2.of(trackPackage,translatedRes))
        }

        ThreadUtil.runOnMainThread { publishOutput(query, output) }
    }

    private fun compareByMatch(
        query: TrackSearchQuery,
        trackNo: String,
        a: TrackingDALModel,
        b: TrackingDALModel,
    ):Int
    {
        // Ranks lie between 0 and 6, so the subtraction cannot overflow.
        return query.matchRank(a, trackNo) - query.matchRank(b, trackNo);
    }

    private fun publishOutput(
        query: TrackSearchQuery,
        output: java.util.ArrayList<Pair2<TrackingDALModel, Map<String, String>?>>,
    ) {
        query.callback(output)
    }

    // lower rank means a closer match
    private fun matchRank(pack: TrackingDALModel, query:String):Int
    {
        val trackNo=pack.trackNo
        if(trackNo.equals(query,true))
        {
            return 0
        }

        val alias=pack.trackNoAlias
        if(alias?.equals(query,true)==true)
        {
            return 1
        }

        // a word inside the alias starts with the query
        val hit=alias?.lowercase()
            ?.matches(".*\\s+${Regex.escape(query.lowercase())}.*(\\s.*)*".toRegex())
        // Whitespace must come before the match. With query "blu", alias "my blue box" ranks 3
        // here, while "blue box" misses and ranks 5 below unless the number itself starts with
        // "blu".
        if(hit==true)
        {
            return 3
        }

        if(trackNo.startsWith(query,ignoreCase = true))
        {
            return 4
        }

        if(alias?.startsWith(query,ignoreCase = true)==true)
        {
            return 5
        }

        return 6
    }

     fun pause() {
        suspended=true
     }

     fun search(trackNo:String?) {
         // A null text returns without publishing and leaves any earlier pause in place.
         if(trackNo==null)
         {
             return
         }
         suspended=false
         // If createRealm returns null, nothing is searched and the callback is not called.
         trackingDal.createRealm()?.use { realm -> queryAndPublish(this@TrackSearchQuery, trackNo, realm) }
     }
 }
