/*
 * Shared Realm configuration at schema version 6; YQRealmMigration upgrades older files, and
 * queries and writes may run on the UI thread.
 */
package belmevo.app.fundamental.Tools.realm

import io.realm.RealmConfiguration

object RealmHolder {
    @JvmStatic
    val realm: RealmConfiguration = RealmConfiguration.Builder()
            .name("17track.realm")
            .migration(YQRealmMigration())
            .schemaVersion(6)
            .allowQueriesOnUiThread(true)
            .allowWritesOnUiThread(true)
            .build()
}
