package app.filter

/** The editor's adjustment chain (app.filters.FilterGroup). */
typealias FilterGroup = app.filters.FilterGroup
