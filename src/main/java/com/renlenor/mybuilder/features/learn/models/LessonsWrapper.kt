/*
 * Holds a list of Lesson under a Gson-exposed lessons field.
 */
package com.renlenor.mybuilder.features.learn.models

import com.google.gson.annotations.Expose

class LessonsWrapper(@Expose val lessons: List<Lesson>)
