// Stand-in for DFU's Function3: a function of 3 arguments.
package com.mojang.datafixers.util;
public interface Function3<T1,T2,T3, R> { R apply(T1 a, T2 b, T3 c); }
