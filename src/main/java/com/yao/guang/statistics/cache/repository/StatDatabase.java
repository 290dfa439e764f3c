// Stands in for the maker SDK's statistics cache database: a Room database holding the cached events (Stat rows).
package com.yao.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatDao;

/**
 * Raise the version whenever Stat's columns change. exportSchema is false, so no schema file is
 * written.
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    // Callers get one shared DAO per database instance.
    public abstract StatDao statDao();
}
