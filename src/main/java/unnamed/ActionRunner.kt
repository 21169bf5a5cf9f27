/*
 * Walks the lateinit action list, which must be assigned before runAll, passing each node the same
 * area.
 */
package unnamed

class ActionRunner {
    lateinit var actionList: ActionList

    // 依次对列表中的每个节点执行动作
    suspend fun runAll(area: Area) {
        val list = this.actionList
        val items = list.items
        val count = list.size
        for (i in 0 until count) {
            val node = items[i] as ActionNode
            NodeActions.perform(node) { area }
        }
    }
}
