/*
 * Finds the element just before or after a given value in an array, optionally wrapping around at
 * either end. The generic findPrevious and findNext do the work: each locates the first element
 * that ObjectArrays.equal matches to the value, then steps one place. The null-default overloads
 * delegate to them directly. The int and long variants first box the array, the value and the
 * default, then unbox the result.
 */
package com.eldarix.cjboss.utils;

public class ArrayNeighbors {
    /**
     * Throws so the class can only be used through its static methods.
     */
    private ArrayNeighbors() {
        throw new AssertionError();
    }

    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Returns the element just before the first match of currentEle, so a later duplicate is never
     * considered. A miss, or a null or empty array, gives defaultValue. A match at index 0 either
     * wraps to the last element or returns defaultValue, depending on the flag: in [a, b, c], the
     * element before a is c with wrapping and defaultValue without it.
     */
    public static <V> V findPrevious(V[] srcArray, V currentEle, V defaultValue,
                                     boolean searchOtherSideIfNecessary) {
        if (isEmpty(srcArray)) {
            return defaultValue;
        }

        int index = -1;

        for (int i = 0; i < srcArray.length; i++) {
            if (ObjectArrays.equal(currentEle, srcArray[i])) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return defaultValue;
        }

        if (index == 0) {
            return searchOtherSideIfNecessary ? srcArray[srcArray.length - 1] : defaultValue;
        }

        return srcArray[index - 1];
    }

    /**
     * Mirror of findPrevious: steps to index + 1, and from the last index wraps to element 0 only
     * when the flag is set. In a one-element array the match is both first and last, so wrapping
     * returns that same element.
     */
    public static <V> V findNext(V[] srcArray, V currentEle, V defaultValue,
                                 boolean searchOtherSideIfNecessary) {
        if (isEmpty(srcArray)) {
            return defaultValue;
        }

        int index = -1;

        for (int i = 0; i < srcArray.length; i++) {
            if (ObjectArrays.equal(currentEle, srcArray[i])) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return defaultValue;
        }

        if (index == srcArray.length - 1) {
            return searchOtherSideIfNecessary ? srcArray[0] : defaultValue;
        }

        return srcArray[index + 1];
    }

    /**
     * Same search with null as the default, so a miss or an unwrapped edge returns null.
     */
    public static <V> V findPrevious(V[] srcArray, V currentEle, boolean searchOtherSideIfNecessary) {
        return findPrevious(srcArray, currentEle, null, searchOtherSideIfNecessary);
    }

    public static <V> V findNext(V[] srcArray, V currentEle, boolean searchOtherSideIfNecessary) {
        return findNext(srcArray, currentEle, null, searchOtherSideIfNecessary);
    }

    /**
     * Unlike the generic methods, an empty array throws IllegalArgumentException, and a null array
     * fails on the length check. In [10, 20, 30], the previous of 10 is 30 with wrapping and
     * defaultValue without it, and the previous of 99 is defaultValue.
     */
    public static long findPreviousLong(long[] srcArray, long currentEle, long defaultValue,
                                        boolean searchOtherSideIfNecessary) {
        if (srcArray.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }

        Long[] boxed = ObjectArrays.box(srcArray);
        Long defaultValueWrapper = Long.valueOf(defaultValue);
        Long curValueWrapper = Long.valueOf(currentEle);
        return findPrevious(boxed, curValueWrapper, defaultValueWrapper,
                searchOtherSideIfNecessary).longValue();
    }

    /**
     * Next-element counterpart of findPreviousLong with the same empty-array exception: in [10,
     * 20, 30], the next of 30 is 10 only with wrapping.
     */
    public static long findNextLong(long[] srcArray, long currentEle, long defaultValue,
                                    boolean searchOtherSideIfNecessary) {
        if (srcArray.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }

        Long[] boxed = ObjectArrays.box(srcArray);
        Long defaultValueWrapper = Long.valueOf(defaultValue);
        Long curValueWrapper = Long.valueOf(currentEle);
        return findNext(boxed, curValueWrapper, defaultValueWrapper,
                searchOtherSideIfNecessary).longValue();
    }

    /**
     * Int form of findPreviousLong: boxes to Integer, searches, then unboxes, and throws the same
     * exception on an empty array.
     */
    public static int findPreviousInt(int[] srcArray, int currentEle, int defaultValue,
                                      boolean searchOtherSideIfNecessary) {
        if (srcArray.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }

        Integer[] boxed = ObjectArrays.box(srcArray);
        Integer defaultValueWrapper = Integer.valueOf(defaultValue);
        Integer curValueWrapper = Integer.valueOf(currentEle);
        return findPrevious(boxed, curValueWrapper, defaultValueWrapper,
                searchOtherSideIfNecessary).intValue();
    }

    public static int findNextInt(int[] srcArray, int currentEle, int defaultValue,
                                  boolean searchOtherSideIfNecessary) {
        if (srcArray.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }

        Integer[] boxed = ObjectArrays.box(srcArray);
        Integer defaultValueWrapper = Integer.valueOf(defaultValue);
        Integer curValueWrapper = Integer.valueOf(currentEle);
        return findNext(boxed, curValueWrapper, defaultValueWrapper,
                searchOtherSideIfNecessary).intValue();
    }

    // Unused demo output
    private void printDemoOutput() {
        System.out.println(7);
        System.out.println(7.0);
        System.out.println(7.0f);

        boolean isMatch = "不用理会这个方法的代码，谢谢！".contains("哈哈");
        System.out.println("都说了别管了呀 " + isMatch);

        System.out.println(new StringBuilder().append("哎，直接跳过，好吧？").append(183040).toString());

        System.out.println("哈哈，你居然都看到了这里，厉害啊 " + 10168 * 0.125f);

        String[] parts = "要不要继续往下看呢？ 不用 sb 要".split("sb");
        System.out.println("sb say " + parts[1]);

        System.out.println("哈哈，那你继续，我走了！");
    }

}
