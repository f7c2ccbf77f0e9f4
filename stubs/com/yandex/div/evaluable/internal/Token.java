// Stand-in for the expression engine's tokens (outside code, no registry serves it): only the comparison operators.
package com.yandex.div.evaluable.internal;

public final class Token {
    public static final class Operator {
        public static final class Binary {
            public abstract static class Comparison {
                // less than (<)
                public static final class Less extends Comparison {
                }

                // less than or equal (<=)
                public static final class LessOrEqual extends Comparison {
                }

                // greater than or equal (>=)
                public static final class GreaterOrEqual extends Comparison {
                }

                // greater than (>)
                public static final class Greater extends Comparison {
                }
            }
        }
    }
}
