/*
 * Rebuilds a BsUTWEAMAI pair from a two-element list when arity is 1, restoring each element
 * through the Wja3o2vx62 function of its own saver; every other arity returns Unit.
 */
package app.mapping

import oOOO0O0O.o0000OOo.OooOO0O
import oOOO0O0O.o0000OOo.OooOO0o
import oOOO0O0O.o0000OOo.OooOOo0
import oOOO0O0O.o0000OOo.eyd3OXAZgV
import app.mapping.BsUTWEAMAI

class TupleMapper(val arity: Int) : (Any?) -> Any? {

  override fun invoke(input: Any?): Any? = when (arity) {
    0 -> Unit
    1 -> {
      val list = input as List<Any?>
      val firstValue = list[0]
      val firstSaver = OooOO0o.HISPj7KHQ7
      // A stored false stands for a missing value unless the saver keeps non-null values
      val restoredFirst: eyd3OXAZgV = when {
        // A null, or a false when the saver is not an OooOO0O, becomes null, and the !! then
        // throws NullPointerException.
        firstValue == false && (firstSaver as Any) !is OooOO0O || firstValue == null -> null
        else -> firstSaver.Wja3o2vx62.invoke(firstValue) as eyd3OXAZgV
      }!!
      val secondValue = list[1]
      val secondSaver = OooOO0o.OooO0Oo
      val restoredSecond: OooOOo0 = when {
        secondValue == false && (secondSaver as Any) !is OooOO0O || secondValue == null -> null
        else -> secondSaver.Wja3o2vx62.invoke(secondValue) as OooOOo0
      }!!
      BsUTWEAMAI(restoredFirst, restoredSecond)
    }
    2 -> Unit
    else -> Unit
  }
  companion object {
    /**
     * Both shared instances have arities other than 1, so each returns Unit for any input.
     */
    @JvmField
    val TUPLE_PARSER = TupleMapper(2)
    @JvmField
    val NOOP_CHECKER = TupleMapper(3)
  }
}
