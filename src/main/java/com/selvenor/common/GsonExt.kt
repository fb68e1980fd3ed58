package com.selvenor.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The app's shared Gson (the one GsonKt holds), for Kotlin callers. */
@get:JvmName("sharedGson")
val gson: Gson
    get() = GsonKt.getGson()

fun getGson(): Gson = GsonKt.getGson()

/** Parses this JSON text into T, keeping T's type arguments (for example ArrayList<String>). */
inline fun <reified T> String.to(): T = GsonKt.getGson().fromJson(this, object : TypeToken<T>() {}.type)
