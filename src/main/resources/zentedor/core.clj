(ns zentedor.core
  (:require [zentedor.shell :as shell])
  (:gen-class))

(defn -main [& args]
  (apply shell/-main args))
