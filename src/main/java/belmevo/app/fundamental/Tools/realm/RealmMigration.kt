/*
 * Upgrades the TrackingDALModel schema one version at a time up to version 6. Each block applies
 * one change and bumps oldVersion, so the next block then runs in turn.
 */
package belmevo.app.fundamental.Tools.realm

import io.realm.DynamicRealm
import io.realm.RealmMigration
import java.util.Date

class YQRealmMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var oldVersion = oldVersion
        // A file at version 1 passes through all five blocks, while one at version 4 runs only the
        // last two. A version below 1 matches no block, so the schema is left unchanged.
        if (oldVersion == 1L) {
            // If the class is absent, ?.apply skips the change, but oldVersion still advances.
            realm.schema.get("TrackingDALModel")?.apply {
                addField("latestTrackTime", Date::class.java)
            }
            oldVersion++
        }

        if (oldVersion == 2L) {
            realm.schema.get("TrackingDALModel")?.apply {
                addField("toTop", Long::class.javaPrimitiveType!!)?.setNullable("toTop", true)
            }
            oldVersion++
        }
        if (oldVersion == 3L) {
            realm.schema.get("TrackingDALModel")?.apply {
                // The nullable toTop long added at version 2 is dropped and replaced by
                // toptimestamp, so values stored in toTop are not carried over.
                removeField("toTop")
                addField("toptimestamp", Long::class.javaPrimitiveType!!)?.setNullable("toptimestamp", true)
            }
            oldVersion++
        }
        if (oldVersion == 4L) {
            realm.schema.get("TrackingDALModel")?.apply {
                addField("selectedMulCarriers", String::class.java)
            }
            oldVersion++
        }
        if (oldVersion == 5L) {
            realm.schema.get("TrackingDALModel")?.apply {
                addField("localStandardTime", Date::class.java)
            }
            oldVersion++
        }
    }
}
