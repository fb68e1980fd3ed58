package beforeafter

/**
 * Stand-in for the label order of an outside before/after comparison library that no registry serves
 * (see BeforeAfter.Layout): before on the start side and after on the end side, or the reverse.
 */
enum class BeforeAfterLabelOrder { BeforeAfter, AfterBefore }
