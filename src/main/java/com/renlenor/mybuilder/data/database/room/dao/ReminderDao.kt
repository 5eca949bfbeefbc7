/*
 * Room DAO for reminders, offering each read both as observable LiveData and as a blocking Sync
 * call, with lists ordered by the time column.
 */
package com.renlenor.mybuilder.data.database.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renlenor.mybuilder.data.database.room.model.Reminder

@Dao
interface ReminderDao : BaseDao<Reminder> {

    /**
     * Writes over the stored row with the same id, unlike the inherited inserts, which skip
     * existing ids.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(reminder: Reminder)

    @Query("SELECT * FROM reminder ORDER BY time ASC")
    fun getAllReminders(): LiveData<MutableList<Reminder>>

    /**
     * Blocks the caller until the query finishes and returns a plain snapshot.
     */
    @Query("SELECT * FROM reminder ORDER BY time ASC")
    fun getAllRemindersSync(): MutableList<Reminder>

    /**
     * Emits null when no reminder has that id.
     */
    @Query("SELECT * FROM reminder WHERE id=:reminderId")
    fun getReminder(reminderId: Int): LiveData<Reminder?>

    @Query("SELECT * FROM reminder WHERE id=:reminderId")
    fun getReminderSync(reminderId: Int): Reminder?
}
