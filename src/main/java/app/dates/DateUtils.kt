package app.dates

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The reminders tab's date labels. The wheel shows each day after tomorrow as "E, dd MMM" in
 * English (e.g. "Mon, 05 Jan"), the same pattern SaveReminderSuspendLambda parses it back with.
 */
fun dateFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("E, dd MMM", Locale.ENGLISH)

/** The day after [date] (the "Tomorrow" label). */
fun nextDay(date: LocalDate): LocalDate = date.plusDays(1)
