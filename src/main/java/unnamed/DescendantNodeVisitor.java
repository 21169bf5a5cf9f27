/*
 * Walks nodes that carry bit 0x10 in their f_2 flags, depth first, in two ways. b visits a subtree
 * and calls T0 on each e82 node. h starts from the node chain of a vc1 owner and stops at the
 * first e82 node whose z0 returns true, recording a value in the hit result. Both descend through
 * mc0 containers by following s and then i links. A lone matching child is kept in the current
 * variable; several are pushed onto an er1 backed by a 16-slot array, and at.K supplies the next
 * node from it.
 */
package unnamed;

public final class DescendantNodeVisitor implements xu1 {
    @Override
    public final boolean b(lo1 node) {
        er1 pending = null;

        // The loop ends only when node becomes null, so b returns false in every case.
        while (true) {
            int childCount = 0;
            if (node == null) {
                return false;
            }

            if (node instanceof e82) {
                ((e82) node).T0();
            } else if ((node.f_2 & 0x10) != 0 && node instanceof mc0) {
                for (lo1 child = ((mc0) node).s; child != null; child = child.i) {
                    if ((child.f_2 & 0x10) != 0) {
                        // The first match becomes the next node. From the second match on, the
                        // earlier node is moved onto the stack, so all siblings get queued: three
                        // matching children push all three and leave node null.
                        if (++childCount == 1) {
                            node = child;
                        } else {
                            if (pending == null) {
                                pending = new er1(new lo1[16]);
                            }

                            if (node != null) {
                                pending.b(node);
                                node = null;
                            }

                            pending.b(child);
                        }
                    }
                }

                // A single matching child is visited directly without using the stack
                if (childCount == 1) {
                    continue;
                }
            }

            node = at.K(pending);
        }
    }

    @Override
    public final int c() {
        return 16;
    }

    @Override
    public final void e(vc1 owner, long hitPosition, z01 hitResult, int hitDepth, boolean isInLayer) {
        owner.A(hitPosition, hitResult, hitDepth, isInLayer);
    }

    @Override
    public final boolean h(z01 hitResult, vc1 owner) {
        yu1 nodes = owner.I.d;
        lo1 startNode = nodes.A1(zu1.g(16));
        // Only an attached start node is searched. An unattached first child is reported through
        // t51.b, but the walk still goes on.
        if (startNode != null && startNode.q) {
            if (!startNode.d.q) {
                t51.b("visitLocalDescendants called on an unattached node");
            }

            lo1 child = startNode.d;
            // The chain is scanned only when the first child's g field has bit 0x10; otherwise h
            // falls through to false.
            if ((child.g & 0x10) != 0) {
                for (; child != null; child = child.i) {
                    if ((child.f_2 & 0x10) != 0) {
                        lo1 current = child;
                        er1 pending = null;

                        while (current != null) {
                            if (current instanceof e82) {
                                if (((e82) current).z0()) {
                                    // A hit stops the whole search and sets hitResult.f_2 to one
                                    // less than hitResult.d.b.
                                    hitResult.f_2 = hitResult.d.b - 1;
                                    return true;
                                }
                            } else if ((current.f_2 & 0x10) != 0 && current instanceof mc0) {
                                lo1 nested = ((mc0) current).s;
                                int childCount = 0;

                                for (; nested != null; nested = nested.i) {
                                    if ((nested.f_2 & 0x10) != 0) {
                                        if (++childCount == 1) {
                                            current = nested;
                                        } else {
                                            if (pending == null) {
                                                pending = new er1(new lo1[16]);
                                            }

                                            if (current != null) {
                                                pending.b(current);
                                                current = null;
                                            }

                                            pending.b(nested);
                                        }
                                    }
                                }

                                if (childCount == 1) {
                                    continue;
                                }
                            }

                            current = at.K(pending);
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final boolean i(vc1 owner) {
        return true;
    }
}
