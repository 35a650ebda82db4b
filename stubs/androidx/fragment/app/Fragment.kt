// Stand-in for AndroidX's fragment library; the callback is open so that a test sees it read.
package androidx.fragment.app

open class Fragment {
    open val enterTransitionCallback: Any? = null
}

class D0_2(@JvmField val c: Fragment)

class n_2(@JvmField val o: Boolean)

class e_2(@JvmField val c: EffectInfo)

class EffectInfo(@JvmField val a_3: Operation)

class Operation {
    @JvmField val ended = ArrayList<e_2>()

    fun c(effect: e_2) = ended.add(effect)
}
