package shared.modules

/** A Koin module (createdAtStart as given). */
typealias DependencyModule = org.koin.core.module.Module
