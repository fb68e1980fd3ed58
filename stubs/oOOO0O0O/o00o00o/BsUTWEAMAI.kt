package oOOO0O0O.o00o00o

/**
 * Stand-in for the label order of an outside before/after comparison library that no registry serves
 * (see oOOO0O0O.o0Oooo0o.OooO0oo): before on the start side and after on the end side, or the reverse.
 */
enum class BsUTWEAMAI { BeforeAfter, AfterBefore }
